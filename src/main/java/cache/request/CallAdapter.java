package cache.request;

/**
 * Turns a Call2 into the type R the caller wants.
 */
public interface CallAdapter<T, R> {
    /** Adapts the given call to an instance of {@code R}. */
    R adapt(Call2<T> call, CallConfig config);
}
