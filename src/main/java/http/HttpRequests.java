/*
 * Holds one process-wide debug flag. When the flag is set, init wraps the shared HttpManager
 * client with a logging interceptor. setDebug must run before init, because init reads the flag
 * only at that moment.
 */
package http;

import android.content.Context;

import common.HttpManager;
import logging.Logger;

/**
 * Request logging for the shared client: with debug set, {@link #init} makes every request log
 * its method, URL and response code.
 */
public final class HttpRequests {

    private static final HttpRequests INSTANCE = new HttpRequests();

    private boolean debug;

    private HttpRequests() {
    }

    public static HttpRequests getInstance() {
        return INSTANCE;
    }

    public HttpRequests setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public void init(Context context) {
        if (!debug) return;
        HttpManager manager = HttpManager.getInstance();
        // newBuilder keeps the current client's settings and only adds the interceptor, and the
        // rebuilt client replaces the shared one. The line is logged after proceed returns, so a
        // request that throws there is not logged. Each further init with debug on adds another
        // interceptor.
        manager.setClient(manager.getClient().newBuilder().addInterceptor(chain -> {
            okhttp3.Response response = chain.proceed(chain.request());
            Logger.debug(chain.request().method() + " " + chain.request().url() + " -> " + response.code());
            return response;
        }).build());
    }
}
