/*
 * Stand-in for the IM SDK (not served by any registry): the callback of a media url request;
 * a(errorCode) reports a failure.
 */
package cn.wildfirechat.remote;

public interface s8 {
    void onProgress(long uploaded, long total);

    void onSuccess(String authorizedUrl);

    void a(int errorCode);
}
