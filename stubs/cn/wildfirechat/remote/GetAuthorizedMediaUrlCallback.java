/*
 * Stand-in for the IM SDK (not served by any registry): the callback of a media url request;
 * onFail(errorCode) reports a failure.
 */
package cn.wildfirechat.remote;

public interface GetAuthorizedMediaUrlCallback {
    void onProgress(long uploaded, long total);

    void onSuccess(String authorizedUrl);

    void onFail(int errorCode);
}
