/*
 * Wraps the shared OkHttpClient from HttpManager in three asynchronous calls. get and post go
 * through send, which converts the body into the callback's type, and download writes the body to
 * a file. build creates every Request and reports a malformed URL itself, on the background
 * executor, so callers hear back only through the callback and never through an exception. Each
 * request ends in one of onFailure or onSuccess.
 */
package app.net.http;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import common.HttpManager;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Asynchronous GET/POST over the shared OkHttpClient. Callbacks run on a worker thread, never on
 * the main thread. The body is handed over as text when the callback's type is String, otherwise
 * parsed from JSON into that type; an HTTP error, an unreadable body or a bad URL goes to
 * onFailure.
 */
public final class HttpClient {

    private static final HttpClient INSTANCE = new HttpClient();
    /**
     * The content type of every POST body; post sends the given text unchanged.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private HttpClient() {
    }

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    /** Result of a request; T is read from the subclass's type argument. */
    public abstract static class HttpCallback<T> {
        /**
         * The callback must be an anonymous or named subclass with a concrete type argument: new
         * HttpCallback<Foo>() {} gives Foo, while a raw subclass fails this cast when it is
         * constructed.
         */
        final Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];

        public abstract void onFailure(Request request, Exception e);

        public abstract void onSuccess(T data);
    }

    public <T> void get(String url, HttpCallback<T> callback) {
        // A null body makes build produce a GET.
        send(url, null, callback);
    }

    /** POSTs the JSON text to url. */
    public <T> void post(String json, String url, HttpCallback<T> callback) {
        send(url, RequestBody.create(json, JSON), callback);
    }

    /** Saves the body of url to filePath; onSuccess gets the path. */
    public void download(String url, String filePath, HttpCallback<String> callback) {
        Request request = build(url, null, callback);
        // build has already reported the failure when it returns null, so nothing more is done
        // here.
        if (request == null) return;
        HttpManager.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(request, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The response and the file stream are closed together on every path. The file is
                // opened, and so emptied, before the status check, so a failed download leaves an
                // empty or partial file at filePath.
                try (Response r = response; OutputStream out = new FileOutputStream(new File(filePath))) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                    // The whole body is read into memory before anything is written.
                    out.write(r.body().bytes());
                } catch (IOException e) {
                    callback.onFailure(request, e);
                    return;
                }
                // This runs only after try-with-resources has closed both streams, so the file is
                // complete when the callback reads it.
                callback.onSuccess(filePath);
            }
        });
    }

    private <T> void send(String url, RequestBody body, HttpCallback<T> callback) {
        Request request = build(url, body, callback);
        if (request == null) return;
        HttpManager.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(request, e);
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(Call call, Response response) {
                T data;
                // Closing the response here releases the connection even when reading or parsing
                // throws.
                try (Response r = response) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                    String text = r.body().string();
                    // The identity check on String.class passes plain text through untouched; any
                    // other type goes to Gson, so an HttpCallback<UserBean> turns {"name":"a"}
                    // into a UserBean. A JSON syntax error is an Exception and reaches onFailure.
                    data = callback.type == String.class ? (T) text : new Gson().fromJson(text, callback.type);
                } catch (Exception e) {
                    callback.onFailure(request, e);
                    return;
                }
                // This call sits outside the try, so an exception thrown by onSuccess is not
                // routed to onFailure.
                callback.onSuccess(data);
            }
        });
    }

    /** The request for url, or null after reporting a URL OkHttp cannot use (e.g. no host). */
    private Request build(String url, RequestBody body, HttpCallback<?> callback) {
        try {
            Request.Builder builder = new Request.Builder().url(url);
            return (body == null ? builder : builder.post(body)).build();
        } catch (IllegalArgumentException e) {
            // The failure is reported asynchronously, like every other outcome, so a callback
            // never runs before get or post has returned. request is null because no request could
            // be built.
            BackgroundExecutor.getInstance().execute(() -> callback.onFailure(null, e));
            return null;
        }
    }
}
