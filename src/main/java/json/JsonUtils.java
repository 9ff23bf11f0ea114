/*
 * Static wrappers that send all JSON conversion through one Gson instance.
 */
package json;

import com.google.gson.Gson;

/**
 * JSON text to and from objects (Gson).
 */
public final class JsonUtils {

    /**
     * Built once with default settings and shared by every call.
     */
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
