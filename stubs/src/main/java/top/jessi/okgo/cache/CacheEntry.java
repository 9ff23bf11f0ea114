// Stand-in for the OkGo HTTP library (top.jessi.okgo, not served by Maven): a cached answer.
package top.jessi.okgo.cache;

/** The answer stored under a request's cache key. */
public class CacheEntry<T> {

    private final T data;

    public CacheEntry(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
