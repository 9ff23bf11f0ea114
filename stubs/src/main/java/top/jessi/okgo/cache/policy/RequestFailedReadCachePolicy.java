// Stand-in for the OkGo HTTP library (top.jessi.okgo, not served by Maven): a cache policy.
package top.jessi.okgo.cache.policy;

import top.jessi.okgo.cache.CacheEntry;
import top.jessi.okgo.callback.Callback;
import top.jessi.okgo.request.base.Request;

/** REQUEST_FAILED_READ_CACHE: the network, the cached answer when it fails. */
public class RequestFailedReadCachePolicy<T> extends BaseCachePolicy<T> {

    public RequestFailedReadCachePolicy(Request<T, ? extends Request> request) {
        super(request);
    }

    @Override
    public void execute(CacheEntry<T> cached, Callback<T> callback) {
        request(callback, true, cached);
    }
}
