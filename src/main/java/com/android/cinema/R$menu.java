/*
 * Holds IDs of menu resources, inflated with MenuInflater.inflate.
 */
package com.android.cinema;

public final class R$menu {
    public static int main = 2131755008;
    public static int main_frame = 2131755009;
    public static int menu_main = 2131755010;

    private R$menu() {
    }
}
