/*
 * Holds IDs of mipmap resources, which code hands to drawable lookups such as
 * ContextCompat.getDrawable.
 */
package com.android.cinema;

public final class R$mipmap {
    public static int app_icon = 2131820544;
    public static int app_icon1 = 2131820545;
    public static int app_icon2 = 2131820546;
    public static int shubiao1 = 2131820549;

    private R$mipmap() {
    }
}
