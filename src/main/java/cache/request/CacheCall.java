/*
 * Wraps a request in a cache policy picked from its cache mode, or in the request's own policy
 * when it supplies one. The policy is built once in the constructor and kept in the field. execute
 * runs the policy's prepare step and then hands the returned cache entry and the callback to the
 * policy's execute step. clone builds a fresh call on the same request, so the copy gets a new
 * policy.
 */
package cache.request;

import top.jessi.okgo.cache.policy.CachePolicy;
import top.jessi.okgo.cache.policy.DefaultCachePolicy;
import top.jessi.okgo.cache.policy.FirstCacheThenRequestPolicy;
import top.jessi.okgo.cache.policy.IfNoneCachePolicy;
import top.jessi.okgo.cache.policy.NoCachePolicy;
import top.jessi.okgo.cache.policy.RequestFailedReadCachePolicy;
import top.jessi.okgo.cache.CacheEntry;
import top.jessi.okgo.callback.Callback;
import util.Utils;
import top.jessi.okgo.request.base.Request;

public class CacheCall<T> implements Call2<T> {
    public CachePolicy<T> cachePolicy = null;
    public Request<T, ? extends Request> request;

    public CacheCall(Request<T, ? extends Request> request) {
        this.request = request;
        // createCachePolicy already sets the field; assigning its return value here keeps the two
        // the same.
        cachePolicy = createCachePolicy();
    }

    @Override
    public void execute(Callback<T> callback) {
        Utils.checkNotNull(callback, "callback == null");
        //缓存执行的准备工作
        CacheEntry<T> cacheEntry = cachePolicy.prepare();
        //调用缓存策略中具体实现方法
        cachePolicy.execute(cacheEntry, callback);
    }

    @Override
    public Call2<T> clone() {

        return new CacheCall<T>(request);
    }

    /** 根据不同的缓存模式，创建不同的缓存策略 */
    public final CachePolicy<T> createCachePolicy() {
        // A null cache mode makes this switch throw NullPointerException. A mode with no case
        // leaves the field null unless the request supplies a policy.
        switch (request.getCacheMode()) {
            case DEFAULT:
                cachePolicy = new DefaultCachePolicy<>(request);
                break;
            case NO_CACHE:
                cachePolicy = new NoCachePolicy<>(request);
                break;
            case IF_NONE_CACHE_REQUEST:
                cachePolicy = new IfNoneCachePolicy<>(request);
                break;
            case FIRST_CACHE_THEN_REQUEST:
                cachePolicy = new FirstCacheThenRequestPolicy<>(request);
                break;
            case REQUEST_FAILED_READ_CACHE:
                cachePolicy = new RequestFailedReadCachePolicy<>(request);
                break;

        }
        //可以自定义缓存实现，不用局限于框架已有的缓存策略
        if (request.getCachePolicy() != null) cachePolicy = request.getCachePolicy();
        Utils.checkNotNull(cachePolicy, "policy == null");
        return cachePolicy;
    }
}
