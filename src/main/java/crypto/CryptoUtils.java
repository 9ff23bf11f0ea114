/*
 * Static helpers. encrypt and decrypt each build a new AES/CBC cipher through cipher, catch every
 * failure and return an empty string instead. digest and hash give the same MD5 hex text.
 */
package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC (PKCS5 padding, Base64 text) for stored values and request signatures, and an MD5
 * digest (lowercase hex) for key derivation.
 */
public final class CryptoUtils {

    private CryptoUtils() {
    }

    /**
     * Strings the code keeps hidden are not decoded in this build: each reads as empty. Hosts come
     * from the saved domain sets instead (see MyApp.loadUrls / loadBackupUrls).
     */
    public static String decode(String hidden) {
        return "";
    }

    /** Base64 AES/CBC of data; "" when it cannot be encrypted. */
    public static String encrypt(String data, String key, String iv) {
        try {
            // The key's UTF-8 bytes are used directly as the AES key, so they must be 16, 24 or 32
            // bytes long, or init throws and the result is empty.
            byte[] out = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /** Plain text of Base64 AES/CBC data; "" when it is not such data or the key/iv do not fit. */
    public static String decrypt(String data, String iv, String key) {
        // The parameters come as data, iv, key, the reverse of encrypt's key, iv order; Base64,
        // padding or key errors all end in an empty result.
        try {
            byte[] in = Base64.decode(data, Base64.NO_WRAP);
            return new String(cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /** The IV is the first 16 bytes of iv (zero-filled when shorter). */
    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(Arrays.copyOf(iv.getBytes(StandardCharsets.UTF_8), 16)));
        return cipher;
    }

    /** MD5 of text as 32 lowercase hex characters. */
    public static String digest(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // %02x formats a negative byte as its unsigned value, for example -1 as "ff", so
                // each byte gives exactly two digits.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a standard algorithm on every Java platform, so this branch is not expected
            // to run; if it does, the error is rethrown unchecked rather than returned as text.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Same result as digest.
     */
    public static String hash(String text) {
        return digest(text);
    }
}
