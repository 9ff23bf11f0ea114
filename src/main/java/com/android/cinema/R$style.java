/*
 * Holds IDs of style and theme resources, passed to calls such as setTheme or the theme argument
 * of a Dialog constructor. Declaration follows name order, capitals first, and values mostly rise
 * with it. The fields are static and not final, so they are read at run time.
 */
package com.android.cinema;

public final class R$style {
    public static int AnimationLeft = 2132082700;
    public static int AppBaseTheme = 2132082701;
    public static int AppTheme = 2132082702;
    public static int AppTheme_AdAttribution = 2132082703;
    public static int AppTheme_AppBarOverlay = 2132082704;
    public static int AppTheme_PopupOverlay = 2132082705;
    /**
     * BaseNosdialog2 jumps to 2132082982 from AppTheme_PopupOverlay's 2132082705.
     */
    public static int BaseNosdialog2 = 2132082982;
    public static int CustomDialog = 2132082987;
    public static int CustomDialog1 = 2132082988;
    public static int CustomDialog2 = 2132082989;
    public static int CustomDialog3 = 2132082990;
    public static int CustomDialog_full = 2132082991;
    public static int CustomSpinnerDialog = 2132082992;
    public static int Dialog_Fullscreens = 2132082993;
    public static int EditTextStyle = 2132082994;
    public static int FileTheme = 2132083027;
    public static int FileTheme_AppBarOverlay = 2132083028;
    public static int FileTheme_NoActionBar = 2132083029;
    public static int FileTheme_PopupOverlay = 2132083030;
    public static int LeftMenuStyle = 2132083041;
    public static int MovieCardImageStyle = 2132083062;
    public static int MovieCardSimpleTheme = 2132083063;
    public static int MovieCardTitleOnlyStyle = 2132083064;
    public static int MyProgressBar = 2132083065;
    public static int NoActionBar = 2132083066;
    public static int SoundView_Pop_Anim_Style = 2132083196;
    /**
     * Value and declaration order disagree here: Theme_Example_LeanbackBrowse is 2132083375, but
     * Theme_Example_Leanback_CustomTitle, declared after it, is 2132083374, so no code may assume
     * IDs rise with position.
     */
    public static int Theme_Example_LeanbackBrowse = 2132083375;
    public static int Theme_Example_Leanback_CustomTitle = 2132083374;
    public static int Theme_RemoteControl_AppBarOverlay = 2132083465;
    public static int Theme_RemoteControl_PopupOverlay = 2132083466;
    public static int WhiteSeekBar = 2132083581;
    /**
     * main_menu_animStyle, the first lowercase name, is 2132084042, a jump from WhiteSeekBar's
     * 2132083581.
     */
    public static int main_menu_animStyle = 2132084042;
    public static int tallerBarStyle = 2132084043;
    public static int title_style = 2132084044;
    public static int vod_info_menu_animStyle = 2132084045;
    public static int wallet_third_tab_layout = 2132084046;

    private R$style() {
    }
}
