/*
 * One static null check.
 */
package util;

/** Argument checks of the request layer (cache/request). */
public final class Utils {
    private Utils() {
    }

    public static <T> T checkNotNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        // Returning the argument lets the check sit inside an assignment or a call.
        return object;
    }
}
