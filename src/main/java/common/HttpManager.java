/*
 * Eagerly created singleton holder. getClient returns null until init or setClient has run, so
 * init must come first at startup.
 */
package common;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttpClient that the app's requests share; {@link #init} sets it up.
 */
public final class HttpManager {

    private static final HttpManager INSTANCE = new HttpManager();

    private OkHttpClient client;

    private HttpManager() {
    }

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Waits at most 15 seconds to connect and 30 seconds between reads; each call to init
        // replaces the shared client.
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public OkHttpClient getClient() {
        return client;
    }

    public void setClient(OkHttpClient client) {
        this.client = client;
    }
}
