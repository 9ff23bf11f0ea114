/*
 * Holds IDs of raw resources, opened as byte streams with Resources.openRawResource.
 */
package com.android.cinema;

public final class R$raw {
    public static int beep = 2131951616;
    public static int splash = 2131951621;

    private R$raw() {
    }
}
