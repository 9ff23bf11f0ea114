/*
 * Holds IDs of dimension resources, which code turns into sizes with lookups such as
 * Resources.getDimensionPixelSize.
 */
package com.android.cinema;

public final class R$dimen {
    /**
     * _20pt is declared first because the underscore sorts before lowercase letters.
     */
    public static int _20pt = 2131165184;
    public static int activity_horizontal_margin = 2131165266;
    public static int activity_vertical_margin = 2131165267;
    public static int bottom_retract = 2131165269;
    public static int fab_margin = 2131165367;
    public static int inputdiaglog_height = 2131165378;
    public static int left_retract = 2131165642;
    public static int livetv_Fragment_ly_marginBottom = 2131165643;
    public static int livetv_Fragment_ly_marginTop = 2131165644;
    public static int livetv_PlayView_MyProgressBar_marginTop = 2131165645;
    public static int title_height = 2131166294;

    private R$dimen() {
    }
}
