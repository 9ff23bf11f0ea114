// Stand-in for the OkGo HTTP library (top.jessi.okgo, not served by Maven): a cache policy.
package top.jessi.okgo.cache.policy;

import top.jessi.okgo.cache.CacheEntry;
import top.jessi.okgo.callback.Callback;
import top.jessi.okgo.request.base.Request;

/** IF_NONE_CACHE_REQUEST: the cached answer, else the network. */
public class IfNoneCachePolicy<T> extends BaseCachePolicy<T> {

    public IfNoneCachePolicy(Request<T, ? extends Request> request) {
        super(request);
    }

    @Override
    public void execute(CacheEntry<T> cached, Callback<T> callback) {
        // OkGo reports a cache hit through onCacheSuccess; here it goes to onSuccess.
        if (cached != null) success(callback, cached.getData()); else request(callback, true, null);
    }
}
