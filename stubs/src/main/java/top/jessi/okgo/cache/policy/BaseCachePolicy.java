// Stand-in for the OkGo HTTP library (top.jessi.okgo, not served by Maven): shared policy work.
package top.jessi.okgo.cache.policy;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import top.jessi.okgo.cache.CacheEntry;
import top.jessi.okgo.callback.Callback;
import top.jessi.okgo.request.base.Request;

/**
 * The cache (in memory, by cache key), the background run and the delivery on the main thread.
 */
public abstract class BaseCachePolicy<T> implements CachePolicy<T> {

    /**
     * OkGo keeps its cache in a database, where entries can expire; this map lives in memory,
     * never expires and is lost when the process ends.
     */
    private static final Map<String, CacheEntry<?>> CACHE = new ConcurrentHashMap<>();
    private static final Executor WORKER = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final Request<T, ? extends Request> request;

    protected BaseCachePolicy(Request<T, ? extends Request> request) {
        this.request = request;
    }

    @Override
    @SuppressWarnings("unchecked")
    public CacheEntry<T> prepare() {
        String key = request.getCacheKey();
        return key == null ? null : (CacheEntry<T>) CACHE.get(key);
    }

    /** Runs the request in the background: stores and delivers its answer, or hands on its error. */
    protected void request(Callback<T> callback, boolean store, CacheEntry<T> fallback) {
        WORKER.execute(() -> {
            try {
                T data = request.execute();
                if (store && request.getCacheKey() != null) CACHE.put(request.getCacheKey(), new CacheEntry<>(data));
                success(callback, data);
            } catch (Exception e) {
                if (fallback != null) success(callback, fallback.getData());
                else MAIN.post(() -> callback.onError(e));
            }
        });
    }

    protected void success(Callback<T> callback, T data) {
        MAIN.post(() -> callback.onSuccess(data));
    }
}
