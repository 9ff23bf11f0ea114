package cache.request;

/** What a CallAdapter is given beside the call; the adapters here need nothing from it. */
public class CallConfig {
}
