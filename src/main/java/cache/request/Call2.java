/*
 * Contract for running a call and reporting its result to a callback.
 */
package cache.request;

import top.jessi.okgo.callback.Callback;

public interface Call2<T> {
    void execute(Callback<T> callback);
}
