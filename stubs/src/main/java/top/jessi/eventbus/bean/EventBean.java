// Stand-in for the event type of the top.jessi AndroidEventBus library (not served by Maven).
package top.jessi.eventbus.bean;

/** An event: a message naming it and optional data. */
public class EventBean<T> {

    private final String message;
    private final T data;

    public EventBean(String message) {
        this(message, null);
    }

    public EventBean(String message, T data) {
        this.message = message;
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
