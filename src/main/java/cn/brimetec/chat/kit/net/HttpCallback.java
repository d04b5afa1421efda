package cn.brimetec.chat.kit.net;

/**
 * Result of an HttpClient call, on the main thread. T is the type the response body is read as
 * (String for the body as it is).
 */
public interface HttpCallback<T> {
    void onSuccess(T t);

    /**
     * code is the HTTP status, or -1 when the request could not be made.
     */
    void onFailure(int code, String message);
}
