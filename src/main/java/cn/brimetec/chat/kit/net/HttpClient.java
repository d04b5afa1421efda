/*
 * Sends asynchronous HTTP requests to the app server through one shared OkHttpClient. Each public
 * method builds a request with newRequest, which adds the authToken header, and hands it to send.
 * OkHttp runs the call on its own threads, and every outcome is posted to the main looper through
 * mainHandler. On success, resultType recovers the callback's T so that Gson can parse the body
 * into it; when T is String, the body is passed on as it is.
 */
package cn.brimetec.chat.kit.net;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import cn.jalbeza.talki.app.MyApp;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The kit's calls to the app server: JSON in, the body read as the callback's type out, with the
 * stored authToken sent as a header.
 */
public class HttpClient {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final Gson gson = new Gson();

    /**
     * GET with params, if any, as the query.
     */
    public static <T> void getAsync(String url, Map<String, String> params, HttpCallback<T> callback) {
        // Uri.Builder percent-encodes each key and value; a null map leaves the URL unchanged.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        send(newRequest(builder.build().toString()).get().build(), callback);
    }

    /**
     * POST with params, if any, as a JSON body.
     */
    public static <T> void postAsync(String url, Map<String, ?> params, HttpCallback<T> callback) {
        send(newRequest(url).post(jsonBody(params)).build(), callback);
    }

    /**
     * PUT with params as a JSON body, as the user settings take them.
     */
    public static <T> void request(String url, Map<String, ?> params, HttpCallback<T> callback) {
        send(newRequest(url).put(jsonBody(params)).build(), callback);
    }

    private static RequestBody jsonBody(Map<String, ?> params) {
        // A null map still sends a JSON body: the empty object "{}".
        return RequestBody.create(params == null ? "{}" : gson.toJson(params), JSON);
    }

    private static Request.Builder newRequest(String url) {
        // The token is read on every request, so a newly saved token applies to the next call;
        // with none saved, the header is sent empty.
        String authToken = MyApp.getContext().getSharedPreferences("authToken", Context.MODE_PRIVATE)
                .getString("authToken", "");
        return new Request.Builder().url(url).header("authToken", authToken);
    }

    private static <T> void send(Request request, HttpCallback<T> callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onFailure(-1, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check so that an error body can be reported;
                // an empty one falls back to the HTTP reason phrase.
                String body = response.body().string();
                if (!response.isSuccessful()) {
                    mainHandler.post(() -> callback.onFailure(response.code(), body.isEmpty() ? response.message() : body));
                    return;
                }
                Type type = resultType(callback);
                try {
                    // For new HttpCallback<OrganizationEx>() { ... } the type is OrganizationEx,
                    // and Gson builds one from the body. Gson throws parse errors unchecked; such
                    // an error is reported through onFailure with the response's status, for
                    // example 200.
                    T result = type == String.class ? (T) body : gson.fromJson(body, type);
                    mainHandler.post(() -> callback.onSuccess(result));
                } catch (RuntimeException e) {
                    mainHandler.post(() -> callback.onFailure(response.code(), "bad response: " + e.getMessage()));
                }
            }
        });
    }

    /**
     * T of the callback's class, as written at new HttpCallback<T>() { ... }.
     */
    private static Type resultType(HttpCallback<?> callback) {
        // Only the interfaces that the callback's own class declares are seen. A callback that
        // inherits HttpCallback from a superclass, or implements it raw, falls back to String.
        for (Type type : callback.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == HttpCallback.class) {
                return ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        return String.class;
    }
}
