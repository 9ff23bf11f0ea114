// Stand-in for the OkGo HTTP library (top.jessi.okgo, not served by Maven): a cache policy.
package top.jessi.okgo.cache.policy;

import top.jessi.okgo.cache.CacheEntry;
import top.jessi.okgo.callback.Callback;
import top.jessi.okgo.request.base.Request;

/** FIRST_CACHE_THEN_REQUEST: the cached answer at once, then the network's. */
public class FirstCacheThenRequestPolicy<T> extends BaseCachePolicy<T> {

    public FirstCacheThenRequestPolicy(Request<T, ? extends Request> request) {
        super(request);
    }

    @Override
    public void execute(CacheEntry<T> cached, Callback<T> callback) {
        // OkGo hands the cached answer to onCacheSuccess; here it goes to onSuccess.
        if (cached != null) success(callback, cached.getData());
        request(callback, true, null);
    }
}
