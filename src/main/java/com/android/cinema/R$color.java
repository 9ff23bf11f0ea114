/*
 * Holds one int ID per color resource. An ID is not a color value itself: code passes it to
 * lookups such as Resources.getColor or ContextCompat.getColor, which return the ARGB int. Fields
 * are declared in name order and their values rise with that order, with gaps between runs. Being
 * static but not final, each field is read at run time, not inlined into callers, and cannot serve
 * as a switch case label.
 */
package com.android.cinema;

public final class R$color {
    /**
     * The ColorTemp names sort as text, not as numbers, so ColorTemp10 through ColorTemp15 come
     * right after ColorTemp1 and before ColorTemp2.
     */
    public static int ColorTemp0 = 2131099648;
    public static int ColorTemp1 = 2131099649;
    /**
     * Because of that order, ColorTemp0 + 2 is 2131099650, the ID of ColorTemp10, while ColorTemp2
     * is 2131099656; an index cannot be added to ColorTemp0 to reach ColorTempN.
     */
    public static int ColorTemp10 = 2131099650;
    public static int ColorTemp11 = 2131099651;
    public static int ColorTemp12 = 2131099652;
    public static int ColorTemp13 = 2131099653;
    public static int ColorTemp14 = 2131099654;
    public static int ColorTemp15 = 2131099655;
    public static int ColorTemp2 = 2131099656;
    public static int ColorTemp3 = 2131099657;
    public static int ColorTemp4 = 2131099658;
    public static int ColorTemp5 = 2131099659;
    public static int ColorTemp6 = 2131099660;
    public static int ColorTemp7 = 2131099661;
    public static int ColorTemp8 = 2131099662;
    public static int ColorTemp9 = 2131099663;
    /**
     * Capitalized names such as Darkred, GreenLeftSave and TvListDoubleLeftListViewBg sort ahead
     * of every lowercase name, so they sit between the ColorTemp run and a0.
     */
    public static int Darkred = 2131099664;
    public static int GreenLeftSave = 2131099665;
    public static int TvListDoubleLeftListViewBg = 2131099666;
    public static int a0 = 2131099667;
    /**
     * Values skip here: a0 is 2131099667 and alto is 2131099695, so neighbouring fields cannot be
     * assumed to differ by one.
     */
    public static int alto = 2131099695;
    public static int app_grid_view_title = 2131099698;
    public static int app_shadow = 2131099699;
    public static int background_gradient_end = 2131099702;
    public static int background_gradient_start = 2131099703;
    public static int bg_green = 2131099706;
    public static int black = 2131099707;
    public static int black2 = 2131099708;
    public static int black_overlay = 2131099709;
    public static int black_trans_88 = 2131099710;
    public static int black_transparent_20_percent = 2131099711;
    public static int blcak = 2131099712;
    public static int blue = 2131099713;
    public static int blue_bayoux_alpha_40 = 2131099714;
    public static int buttercup = 2131099721;
    public static int button_text = 2131099724;
    public static int button_text_vod = 2131099725;
    public static int c1 = 2131099726;
    public static int c3 = 2131099727;
    public static int c5 = 2131099728;
    public static int c6 = 2131099729;
    public static int c7 = 2131099730;
    public static int c8 = 2131099731;
    public static int card_examples_background = 2131099734;
    public static int cc = 2131099739;
    public static int channel_listtext_text_color_list_normal = 2131099740;
    public static int channel_listview_text_color_list_focus = 2131099741;
    public static int channel_playbill_next = 2131099742;
    public static int channel_playbill_now = 2131099743;
    public static int channel_playbill_tips = 2131099744;
    public static int color2 = 2131099745;
    public static int color3 = 2131099746;
    public static int color4 = 2131099747;
    public static int color5 = 2131099748;
    /**
     * Digits sort before letters, so color2 to color5 precede colorAccent, and the underscore
     * sorts after capitals, so colorPrimaryDark precedes the color_ names.
     */
    public static int colorAccent = 2131099749;
    public static int colorPrimary = 2131099750;
    public static int colorPrimaryDark = 2131099751;
    public static int color_06092A = 2131099752;
    public static int color_66000000 = 2131099753;
    public static int color_99ffffff = 2131099754;
    public static int color_d8ffffff = 2131099755;
    public static int color_home_btn = 2131099756;
    public static int contents_text = 2131099757;
    public static int curious_blue = 2131099758;
    public static int cyan_aqua_alpha_100 = 2131099759;
    public static int cyan_aqua_alpha_60 = 2131099760;
    public static int dark_green = 2131099761;
    public static int decode_button_text = 2131099762;
    public static int default_background = 2131099763;
    /**
     * Another gap: default_background is 2131099763 and disabled is 2131099806.
     */
    public static int disabled = 2131099806;
    public static int edittext_bg = 2131099807;
    public static int edittext_visa = 2131099808;
    public static int encode_view = 2131099809;
    public static int fastlane_background = 2131099819;
    public static int fluorescent_orange = 2131099820;
    public static int fluorescent_orange_trans = 2131099821;
    public static int for_selector = 2131099822;
    public static int fragment_color = 2131099825;
    public static int gallery = 2131099826;
    public static int gary_20 = 2131099827;
    public static int gary_60 = 2131099828;
    public static int gary_listitembg = 2131099829;
    public static int gray10 = 2131099830;
    public static int gray48 = 2131099831;
    public static int gray666 = 2131099832;
    public static int gray777 = 2131099833;
    public static int gray888 = 2131099834;
    public static int gray93 = 2131099835;
    public static int gray999 = 2131099836;
    public static int green = 2131099837;
    public static int gun_powder = 2131099838;
    public static int info_color1 = 2131099841;
    public static int info_color2 = 2131099842;
    public static int key_navigation_tips = 2131099843;
    public static int kvod_bg = 2131099844;
    public static int kvod_yellow = 2131099845;
    /**
     * The values resume far higher: kvod_yellow is 2131099845 and light_yellow is 2131099906.
     */
    public static int light_yellow = 2131099906;
    public static int link_green = 2131099907;
    public static int listview_normal = 2131099908;
    public static int listview_selector = 2131099909;
    public static int live_choose = 2131099910;
    public static int loading_cover = 2131099911;
    /**
     * main2Color precedes mainColor because the digit 2 sorts before the letter C; its value
     * 2131100347 is 436 above loading_cover's 2131099911.
     */
    public static int main2Color = 2131100347;
    public static int mainColor = 2131100348;
    public static int main_blue = 2131100349;
    public static int main_orange = 2131100350;
    public static int mandy = 2131100351;
    /**
     * orange jumps to 2131100574 from mandy's 2131100351.
     */
    public static int orange = 2131100574;
    public static int paly_list_bg = 2131100575;
    public static int pay_orange = 2131100576;
    public static int play_menu_bg_color = 2131100577;
    public static int possible_result_points = 2131100578;
    public static int program_item_bg = 2131100588;
    public static int progress_time_color_focus = 2131100589;
    public static int progress_time_color_unfocus = 2131100590;
    public static int purple = 2131100591;
    /**
     * The suffixes 200, 500 and 700 also sort as text, which here happens to match numeric order.
     */
    public static int purple_200 = 2131100592;
    public static int purple_500 = 2131100593;
    public static int purple_700 = 2131100594;
    public static int red = 2131100595;
    public static int result_minor_text = 2131100596;
    public static int result_points = 2131100597;
    public static int result_text = 2131100598;
    public static int result_view = 2131100599;
    public static int scooter = 2131100610;
    public static int scrollbar_color = 2131100611;
    public static int search_bright_color = 2131100612;
    public static int search_color = 2131100613;
    public static int search_icon_color = 2131100614;
    public static int search_key_color = 2131100615;
    public static int search_key_press_color = 2131100616;
    public static int search_opaque = 2131100617;
    public static int search_text_bg = 2131100618;
    public static int select_color = 2131100623;
    public static int selected_background = 2131100624;
    public static int selector_color_black_to_white = 2131100625;
    public static int selector_color_blue_to_white = 2131100626;
    public static int selector_color_green_to_white = 2131100627;
    public static int selector_color_grey10_to_white = 2131100628;
    public static int selector_color_grey_to_white = 2131100629;
    public static int selector_color_orange_to_white = 2131100630;
    public static int selector_color_white_to_black = 2131100631;
    /**
     * A name that extends another sorts right after it, so selector_color_white_to_black_history
     * follows selector_color_white_to_black.
     */
    public static int selector_color_white_to_black_history = 2131100632;
    public static int selector_color_white_to_blue = 2131100633;
    public static int selector_color_white_to_grey = 2131100634;
    public static int selector_color_yellow_to_white = 2131100635;
    public static int shamrock = 2131100636;
    public static int sport_version_color = 2131100637;
    public static int state_background = 2131100638;
    public static int status_text = 2131100639;
    public static int teal_200 = 2131100646;
    public static int teal_700 = 2131100647;
    public static int text_color_defwhite2orange_setector = 2131100648;
    public static int text_crumbs = 2131100649;
    public static int third_level_playbill = 2131100650;
    public static int toast_background = 2131100651;
    public static int toast_content_bg = 2131100652;
    public static int trans66 = 2131100655;
    public static int transparent = 2131100656;
    public static int un_select_color = 2131100657;
    public static int viewfinder_laser = 2131100658;
    public static int viewfinder_mask = 2131100659;
    public static int visa_gray = 2131100660;
    public static int vod_sifting_item_selector = 2131100661;
    public static int welcome_bg = 2131100662;
    /**
     * white sorts before white_10 through white_60 for the same reason, and those suffixes take
     * the rising values 2131100664 to 2131100668.
     */
    public static int white = 2131100663;
    public static int white_10 = 2131100664;
    public static int white_20 = 2131100665;
    public static int white_40 = 2131100666;
    public static int white_50 = 2131100667;
    public static int white_60 = 2131100668;
    /**
     * yellow sorts last and holds the highest value in the class, 2131100669.
     */
    public static int yellow = 2131100669;

    /**
     * Private, so no instance can be made from outside; the class is used only through its static
     * fields.
     */
    private R$color() {
    }
}
