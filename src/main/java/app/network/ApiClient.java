/*
 * Posts a body through HttpClient with a String callback, then parses the reply text with Gson
 * into the ResponseCallback's own type argument, read from its generic superclass the same way
 * HttpClient reads its own.
 */
package app.network;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.net.http.HttpClient;
import okhttp3.Request;

/**
 * Posts an encoded request body (RequestEncoder) to a back-end host and parses the reply into the
 * callback's type argument.
 */
public class ApiClient {

    private static final ApiClient instance = new ApiClient();

    public static ApiClient getInstance() {
        return instance;
    }

    public <T> void request(String body, String url, ResponseCallback<T> callback) {
        // Read before sending, so a ResponseCallback without a concrete type argument fails on the
        // caller's thread and not later.
        Type type = ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        HttpClient.getInstance().post(body, url, new HttpClient.HttpCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                callback.onFailure(request, e);
            }

            @Override
            public void onSuccess(String reply) {
                // reply is the raw body text, and Gson maps it to the type read above: a
                // ResponseCallback<Bean> receives a Bean.
                callback.onResponse(new Gson().fromJson(reply, type));
            }
        });
    }

    public abstract static class ResponseCallback<T> {
        public abstract void onFailure(Request request, Exception e);

        public abstract void onResponse(T response);
    }
}
