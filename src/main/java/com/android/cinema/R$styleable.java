/*
 * Describes custom view attribute sets for obtainStyledAttributes: each int array lists attribute
 * IDs from R$attr, and each Name_attr int is that attribute's index in the array, used to read it
 * from the returned TypedArray. Every array holds the IDs as literals in ascending order, and
 * every index constant matches its entry's position. Reordering an array or changing an ID without
 * updating the matching constant or R$attr field makes reads hit the wrong attribute.
 */
package com.android.cinema;

public final class R$styleable {
    public static int[] ButtonBarContainerTheme = {2130968768, 2130968772};
    public static int ButtonBarContainerTheme_buttonBarButtonStyle = 0;
    public static int ButtonBarContainerTheme_buttonBarStyle = 1;
    /**
     * Example: CircleProgressButton[3] is 2130970038, the value of R$attr.textColor, so
     * CircleProgressButton_textColor is 3, and reading index 3 from the TypedArray gives the
     * textColor value.
     */
    public static int[] CircleProgressButton = {2130968844, 2130969731, 2130969732, 2130970038, 2130970056};
    public static int CircleProgressButton_circleColor = 0;
    public static int CircleProgressButton_progressColor = 1;
    public static int CircleProgressButton_progressWidth = 2;
    public static int CircleProgressButton_textColor = 3;
    public static int CircleProgressButton_textSize = 4;
    public static int[] DoubleLeftTitleItem = {2130968578, 2130968646, 2130969603};
    public static int DoubleLeftTitleItem_Icon = 0;
    public static int DoubleLeftTitleItem_arror = 1;
    public static int DoubleLeftTitleItem_name = 2;
    /**
     * HorizontalProgress holds eight consecutive IDs, 2130969733 to 2130969740, in the same order
     * as R$attr's progress_ fields, so index i reads ID 2130969733 + i.
     */
    public static int[] HorizontalProgress = {2130969733, 2130969734, 2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969740};
    public static int HorizontalProgress_progress_reached_bar_height = 0;
    public static int HorizontalProgress_progress_reached_color = 1;
    public static int HorizontalProgress_progress_text_color = 2;
    public static int HorizontalProgress_progress_text_offset = 3;
    public static int HorizontalProgress_progress_text_size = 4;
    public static int HorizontalProgress_progress_text_visibility = 5;
    public static int HorizontalProgress_progress_unreached_bar_height = 6;
    public static int HorizontalProgress_progress_unreached_color = 7;
    /**
     * Single-entry sets such as IButton, IEditText, RoundProgressBarWidthNumber and VodEpisodeView
     * use index 0.
     */
    public static int[] IButton = {2130969284};
    public static int IButton_ib_font = 0;
    public static int[] IEditText = {2130969295};
    public static int IEditText_ie_font = 0;
    public static int[] ITextView = {2130969329, 2130969330};
    public static int ITextView_it_always_roll = 0;
    public static int ITextView_it_font = 1;
    /**
     * MyAdaptive skips an ID: Marquee is 2130968579 at index 2 and TextSizeRatioViewHeight is
     * 2130968582 at index 3, so indexes count array slots, not ID offsets.
     */
    public static int[] MyAdaptive = {2130968576, 2130968577, 2130968579, 2130968582};
    public static int MyAdaptive_AspectRatio = 0;
    public static int MyAdaptive_HasFocus = 1;
    public static int MyAdaptive_Marquee = 2;
    public static int MyAdaptive_TextSizeRatioViewHeight = 3;
    public static int[] RoundProgressBarWidthNumber = {2130969748};
    public static int RoundProgressBarWidthNumber_radius = 0;
    public static int[] SpectrumView = {2130969950, 2130969951, 2130969952, 2130969953};
    public static int SpectrumView_sv_pointer_color = 0;
    public static int SpectrumView_sv_pointer_num = 1;
    public static int SpectrumView_sv_pointer_speed = 2;
    public static int SpectrumView_sv_pointer_width = 3;
    public static int[] VodEpisodeView = {2130970161};
    public static int VodEpisodeView_vev_text = 0;

    /**
     * Private, so the class is used only through its static fields.
     */
    private R$styleable() {
    }
}
