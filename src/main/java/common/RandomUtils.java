/*
 * Static helpers that share one Random.
 */
package common;

import java.util.Random;

/**
 * Random numbers and names.
 */
public final class RandomUtils {

    private static final Random RANDOM = new Random();
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private RandomUtils() {
    }

    /** A number from min to max, both included. */
    public static int randomInt(int min, int max) {
        // nextInt needs a positive bound, so max must be at least min. For example, 3 to 5 gives
        // nextInt(3), which is 0 to 2, plus 3.
        return min + RANDOM.nextInt(max - min + 1);
    }

    /** length letters and digits. */
    public static String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        // Each character is picked evenly from the 62 letters and digits of CHARS.
        for (int i = 0; i < length; i++) sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        return sb.toString();
    }
}
