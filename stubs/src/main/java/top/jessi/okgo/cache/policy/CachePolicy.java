// Stand-in for the OkGo HTTP library (top.jessi.okgo, not served by Maven): a cache policy.
package top.jessi.okgo.cache.policy;

import top.jessi.okgo.cache.CacheEntry;
import top.jessi.okgo.callback.Callback;

/** Decides between the cache and the network for one request. */
public interface CachePolicy<T> {

    /** The answer cached for the request, or null. */
    CacheEntry<T> prepare();

    /** Runs the request in the background and reports to callback. */
    void execute(CacheEntry<T> cached, Callback<T> callback);
}
