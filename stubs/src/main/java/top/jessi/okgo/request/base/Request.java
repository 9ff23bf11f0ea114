// Stand-in for the OkGo HTTP library (top.jessi.okgo, not served by Maven): the request base.
package top.jessi.okgo.request.base;

import top.jessi.okgo.cache.CacheMode;
import top.jessi.okgo.cache.policy.CachePolicy;

/**
 * A request: how it uses the cache (set by the concrete request) and how it is performed.
 */
public abstract class Request<T, R extends Request> {

    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected CachePolicy<T> cachePolicy;
    protected String cacheKey;

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    /** A policy of the request's own, replacing the one of its cache mode; null for none. */
    public CachePolicy<T> getCachePolicy() {
        return cachePolicy;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    /** Performs the request on the calling thread and gives its converted answer. */
    public abstract T execute() throws Exception;
}
