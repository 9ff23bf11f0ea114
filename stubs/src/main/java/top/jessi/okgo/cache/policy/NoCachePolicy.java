// Stand-in for the OkGo HTTP library (top.jessi.okgo, not served by Maven): a cache policy.
package top.jessi.okgo.cache.policy;

import top.jessi.okgo.cache.CacheEntry;
import top.jessi.okgo.callback.Callback;
import top.jessi.okgo.request.base.Request;

/** NO_CACHE: the network only. */
public class NoCachePolicy<T> extends BaseCachePolicy<T> {

    public NoCachePolicy(Request<T, ? extends Request> request) {
        super(request);
    }

    @Override
    public void execute(CacheEntry<T> cached, Callback<T> callback) {
        request(callback, false, null);
    }
}
