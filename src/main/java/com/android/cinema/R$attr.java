/*
 * Lists the IDs of custom view attributes. The int arrays in R$styleable hold these same numbers,
 * in ascending order, and a view passes such an array to obtainStyledAttributes to read its XML
 * values. Being static and not final, the fields are read at run time rather than inlined.
 */
package com.android.cinema;

public final class R$attr {
    /**
     * Names starting with a capital letter are declared first, since uppercase sorts before
     * lowercase; values still rise in declaration order.
     */
    public static int AspectRatio = 2130968576;
    public static int HasFocus = 2130968577;
    public static int Icon = 2130968578;
    public static int Marquee = 2130968579;
    public static int TextSizeRatioViewHeight = 2130968582;
    public static int arror = 2130968646;
    /**
     * This number is entry 0 of R$styleable.ButtonBarContainerTheme as a literal, not a reference
     * to this field, so changing it here does not change that array.
     */
    public static int buttonBarButtonStyle = 2130968768;
    public static int buttonBarStyle = 2130968772;
    public static int circleColor = 2130968844;
    public static int ib_font = 2130969284;
    public static int ie_font = 2130969295;
    public static int it_always_roll = 2130969329;
    public static int it_font = 2130969330;
    public static int name = 2130969603;
    public static int progressColor = 2130969731;
    public static int progressWidth = 2130969732;
    public static int progress_reached_bar_height = 2130969733;
    public static int progress_reached_color = 2130969734;
    public static int progress_text_color = 2130969735;
    public static int progress_text_offset = 2130969736;
    public static int progress_text_size = 2130969737;
    public static int progress_text_visibility = 2130969738;
    public static int progress_unreached_bar_height = 2130969739;
    public static int progress_unreached_color = 2130969740;
    public static int radius = 2130969748;
    public static int sv_pointer_color = 2130969950;
    public static int sv_pointer_num = 2130969951;
    public static int sv_pointer_speed = 2130969952;
    public static int sv_pointer_width = 2130969953;
    public static int textColor = 2130970038;
    public static int textSize = 2130970056;
    public static int vev_text = 2130970161;

    /**
     * Private, so the class is used only through its static fields.
     */
    private R$attr() {
    }
}
