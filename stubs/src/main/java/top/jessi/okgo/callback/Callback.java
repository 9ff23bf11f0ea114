// Stand-in for the OkGo HTTP library (top.jessi.okgo, not served by Maven): the result callback.
package top.jessi.okgo.callback;

/** Receives a request's answer (possibly more than once, cached then fresh) or its error, on the main thread. */
public interface Callback<T> {

    void onSuccess(T data);

    void onError(Exception e);
}
