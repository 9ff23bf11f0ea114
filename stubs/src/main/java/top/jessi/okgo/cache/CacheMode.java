// Stand-in for the OkGo HTTP library (top.jessi.okgo, not served by Maven): the cache modes.
package top.jessi.okgo.cache;

/** How a request uses the response cache. */
public enum CacheMode {
    /** Network only; the answer is stored. */
    DEFAULT,
    /** Network only; nothing stored. */
    NO_CACHE,
    /** The cached answer if there is one, else the network. */
    IF_NONE_CACHE_REQUEST,
    /** The cached answer first, then the network's. */
    FIRST_CACHE_THEN_REQUEST,
    /** The network; the cached answer only when it fails. */
    REQUEST_FAILED_READ_CACHE
}
