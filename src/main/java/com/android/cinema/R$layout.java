/*
 * Holds one int ID per layout resource; code passes an ID to setContentView or
 * LayoutInflater.inflate to build the views it describes. Names are declared in text order and in
 * this class the values rise with that order, though not always one step at a time. The fields are
 * static and not final, so they are read at run time instead of being copied into callers as
 * constants, and a switch cannot use them as case labels.
 */
package com.android.cinema;

public final class R$layout {
    public static int activity_cast = 2131623964;
    public static int activity_create_account = 2131623965;
    public static int activity_file_explorer = 2131623966;
    public static int activity_guard = 2131623967;
    /**
     * A name that is a prefix of another sorts first, so activity_history_and_favorite
     * (2131623968) precedes its _hbo form (2131623969), as activity_login does activity_login_hbo.
     */
    public static int activity_history_and_favorite = 2131623968;
    public static int activity_history_and_favorite_hbo = 2131623969;
    /**
     * The activity_ run climbs by one per name from 2131623964, except for one value skipped
     * between activity_history_and_favorite_hbo (2131623969) and activity_login (2131623971).
     */
    public static int activity_login = 2131623971;
    public static int activity_login_hbo = 2131623972;
    public static int activity_main = 2131623973;
    public static int activity_play_exo = 2131623974;
    public static int activity_player = 2131623975;
    public static int activity_search = 2131623976;
    public static int activity_subscribe = 2131623977;
    public static int activity_vod = 2131623978;
    public static int activity_vod_hbo_info = 2131623979;
    public static int activity_vod_info = 2131623980;
    public static int activity_webview = 2131623981;
    /**
     * carousel_item is 2131623983, two above activity_webview's 2131623981.
     */
    public static int carousel_item = 2131623983;
    public static int custom_titleview = 2131623985;
    /**
     * The dialog_ run starts at 2131624001, well above custom_titleview's 2131623985.
     */
    public static int dialog_choose = 2131624001;
    public static int dialog_connect = 2131624002;
    public static int dialog_edit_user_account = 2131624003;
    public static int dialog_epg = 2131624004;
    public static int dialog_exit = 2131624005;
    public static int dialog_input = 2131624006;
    public static int dialog_list = 2131624007;
    public static int dialog_loading = 2131624008;
    public static int dialog_player_menu = 2131624009;
    public static int dialog_progress = 2131624010;
    public static int dialog_replay = 2131624011;
    public static int dialog_report_bug = 2131624012;
    public static int dialog_select = 2131624013;
    public static int dialog_select_launcher_bg = 2131624014;
    public static int dialog_slide_up = 2131624015;
    public static int dialog_switch_theme = 2131624016;
    public static int dialog_webview = 2131624017;
    public static int element_account_view = 2131624018;
    public static int element_gesture_view = 2131624019;
    public static int element_login = 2131624020;
    public static int element_ly_entrance_item = 2131624021;
    public static int element_play_menu = 2131624022;
    public static int element_playback_epg = 2131624023;
    public static int element_player_cast_controller = 2131624024;
    public static int element_player_controller = 2131624025;
    public static int element_preview_image = 2131624026;
    public static int element_reserve_dialog = 2131624027;
    public static int element_search_key_letter = 2131624028;
    /**
     * letter sorts before number, so both element_search_key_letter IDs come before
     * element_search_key_number.
     */
    public static int element_search_key_letter_hbo = 2131624029;
    public static int element_search_key_number = 2131624030;
    public static int element_select_season = 2131624031;
    public static int element_show_change = 2131624032;
    public static int element_spinner_tv = 2131624033;
    public static int element_tvlist_leftitem = 2131624034;
    public static int element_tvlist_rightitem = 2131624035;
    public static int element_vod_episode = 2131624036;
    public static int element_vod_info_detail = 2131624037;
    public static int element_vod_info_menu = 2131624038;
    public static int element_vod_info_part = 2131624039;
    public static int element_vodsifting_item = 2131624040;
    public static int epg_event_item = 2131624041;
    public static int episode_item = 2131624042;
    /**
     * fragment_1 to fragment_3 take the consecutive values 2131624054 to 2131624056, twelve above
     * episode_item.
     */
    public static int fragment_1 = 2131624054;
    public static int fragment_2 = 2131624055;
    public static int fragment_3 = 2131624056;
    public static int fragment_browse_by_genre = 2131624057;
    public static int fragment_category = 2131624058;
    public static int fragment_collections = 2131624059;
    public static int fragment_home = 2131624060;
    public static int fragment_my_stuff = 2131624061;
    public static int fragment_search = 2131624062;
    public static int fragment_select_pay_time = 2131624063;
    public static int fragment_settings = 2131624064;
    public static int gridview_search_item = 2131624065;
    public static int hot_fragment = 2131624066;
    /**
     * item_channel is 2131624069, three above hot_fragment's 2131624066.
     */
    public static int item_channel = 2131624069;
    public static int item_choose_pay_time = 2131624070;
    public static int item_chooseapp = 2131624071;
    public static int item_chooseliveheader = 2131624072;
    public static int item_chooseyoutube = 2131624073;
    public static int item_connect_client = 2131624074;
    public static int item_date = 2131624075;
    public static int item_epg = 2131624076;
    public static int item_file = 2131624077;
    /**
     * Because the underscore sorts before lowercase letters, item_file_grid_ly and
     * item_file_vertical_ly come before item_fileheader and item_filelaster.
     */
    public static int item_file_grid_ly = 2131624078;
    public static int item_file_vertical_ly = 2131624079;
    public static int item_fileheader = 2131624080;
    public static int item_filelaster = 2131624081;
    public static int item_grid = 2131624082;
    public static int item_list = 2131624083;
    public static int item_main_filter = 2131624084;
    public static int item_main_title = 2131624085;
    public static int item_mystuff_filter = 2131624086;
    public static int item_person = 2131624087;
    public static int item_select = 2131624088;
    public static int item_slide_up = 2131624089;
    public static int item_small_banner = 2131624090;
    public static int item_spinner = 2131624091;
    public static int item_storagevolume_ly = 2131624092;
    public static int item_switch_theme = 2131624093;
    public static int item_user_account = 2131624094;
    /**
     * item_user_account_add directly follows item_user_account, the shorter name sorting first.
     */
    public static int item_user_account_add = 2131624095;
    public static int item_vod_banner = 2131624096;
    public static int item_vod_brand = 2131624097;
    public static int item_vod_browse = 2131624098;
    public static int item_vod_category = 2131624099;
    public static int item_vod_genre = 2131624100;
    public static int item_vod_horizontal = 2131624101;
    public static int item_vod_info_part = 2131624102;
    public static int item_vod_latest = 2131624103;
    public static int item_vod_top_10 = 2131624104;
    public static int item_vod_vertical = 2131624105;
    public static int layout_info_linear = 2131624106;
    /**
     * left_menu is 2131624176, a jump of 70 from layout_info_linear's 2131624106.
     */
    public static int left_menu = 2131624176;
    public static int list_asked_question = 2131624177;
    public static int list_contact_us = 2131624178;
    public static int list_report_bug = 2131624179;
    /**
     * The ten ly_ names run one apart, from 2131624180 to 2131624189.
     */
    public static int ly_childlock = 2131624180;
    public static int ly_dialog_common = 2131624181;
    public static int ly_epg_dialog = 2131624182;
    public static int ly_mitv_splash_animation = 2131624183;
    public static int ly_payway_image = 2131624184;
    public static int ly_playback_double = 2131624185;
    public static int ly_sport_activity_pay = 2131624186;
    public static int ly_sport_frg_activation_input_code = 2131624187;
    public static int ly_sport_frg_payway = 2131624188;
    public static int ly_sport_frg_visa_input = 2131624189;
    /**
     * major_event_item is 2131624195, six above ly_sport_frg_visa_input.
     */
    public static int major_event_item = 2131624195;
    public static int menu_layout = 2131624210;
    public static int message_tv = 2131624211;
    /**
     * network_error is 2131624244, 33 above message_tv's 2131624211, and network_error2 takes the
     * next value.
     */
    public static int network_error = 2131624244;
    public static int network_error2 = 2131624245;
    public static int num_tv = 2131624261;
    /**
     * programitem is 2131624279, and progressbar, recommand_item, recycleappitem_v3 and
     * renew_activity take the next four values.
     */
    public static int programitem = 2131624279;
    public static int progressbar = 2131624280;
    public static int recommand_item = 2131624281;
    public static int recycleappitem_v3 = 2131624282;
    public static int renew_activity = 2131624283;
    public static int season_item = 2131624291;
    public static int select_bg_item = 2131624292;
    public static int set_page = 2131624296;
    public static int source = 2131624297;
    /**
     * title_listitem_hbo sorts ahead of type_item because the letter i comes before y.
     */
    public static int title_listitem_hbo = 2131624301;
    public static int type_item = 2131624302;
    public static int type_listitem = 2131624303;
    public static int type_listitem_hbo = 2131624304;
    /**
     * view_user_list_manage holds the highest layout ID, 2131624306.
     */
    public static int view_user_list_manage = 2131624306;

    /**
     * Private, so the class is used only through its static fields.
     */
    private R$layout() {
    }
}
