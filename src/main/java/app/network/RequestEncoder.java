/*
 * Encodes the JSON text as UTF-8 bytes in standard, padded Base64: "{}" becomes "e30=".
 */
package app.network;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** The body encoding of ApiClient requests: the JSON text in Base64. */
public class RequestEncoder {

    public static String encode(String json) {
        return Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }
}
