/*
 * Holds IDs of boolean resources, read with Resources.getBoolean.
 */
package com.android.cinema;

public final class R$bool {
    public static int IS_TV = 2131034112;
    public static int show_as_dialog = 2131034117;

    private R$bool() {
    }
}
