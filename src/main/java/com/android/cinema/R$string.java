/*
 * Holds one int id per named string resource for the com.android.cinema package, the kind of id
 * that Android string lookups such as Context.getString take. Nothing is computed and no method
 * runs: callers only read the static fields. The fields are declared in four runs that are not in
 * numeric order: the long lowercase run from app_application to zero_page, the account to any_name
 * run, the run of names starting with a capital, and finally about. Sorted by value, though, the
 * ids rise with the names sorted by character code, so capital-letter names have the lowest ids.
 * Many names that look alike hold different ids, so each one is a separate resource.
 */
package com.android.cinema;

/**
 * Final class with only static int fields, so it has no subclasses and no instance state. The
 * fields are public and static but not final. They are therefore not compile-time constants: a
 * switch such as case R$string.ok will not compile, so callers compare ids with if or equals tests
 * instead. Other classes also read each value at run time rather than copying it in when they are
 * compiled.
 */
public final class R$string {
    /**
     * Start of the lowercase run, which goes from 2132017317 here to 2132018192 at zero_page and
     * rises with every line. The numbers have gaps, so neighbouring names do not always differ by
     * one.
     */
    public static int app_application = 2132017317;
    public static int app_name = 2132017318;
    public static int app_noinstalled = 2132017319;
    /**
     * Gap example: app_picker_name is 2132017320 and apply is 2132017322, and no field here holds
     * 2132017321. Code that adds 1 to one id to reach the next name would look up an id that no
     * field names.
     */
    public static int app_picker_name = 2132017320;
    public static int apply = 2132017322;
    public static int apply_new_list = 2132017323;
    public static int apply_success = 2132017324;
    public static int area = 2132017325;
    public static int asked_question = 2132017326;
    public static int audio_track = 2132017327;
    public static int audio_track_matching = 2132017328;
    public static int auth_error = 2132017329;
    public static int authenticating = 2132017330;
    public static int available_service_tips = 2132017331;
    public static int back = 2132017332;
    public static int best_evaluation = 2132017333;
    public static int better_evaluation = 2132017334;
    public static int beyond_page = 2132017335;
    public static int bookmark_picker_name = 2132017336;
    /**
     * Another gap: bookmark_picker_name is 2132017336 and browse is 2132017343, so six values
     * between them have no field in this class.
     */
    public static int browse = 2132017343;
    public static int browse_by_genre = 2132017344;
    /**
     * The button_ names sort together because they share the prefix. button_cancel (2132017350)
     * and button_ok (2132017356) are separate from cancel (2132017378), ok (2132017875) and the
     * capitalised OK (2132017208), so changing the text of one does not change the others.
     */
    public static int button_add_calendar = 2132017347;
    public static int button_add_contact = 2132017348;
    public static int button_book_search = 2132017349;
    public static int button_cancel = 2132017350;
    public static int button_custom_product_search = 2132017351;
    public static int button_dial = 2132017352;
    public static int button_email = 2132017353;
    public static int button_get_directions = 2132017354;
    public static int button_mms = 2132017355;
    public static int button_ok = 2132017356;
    public static int button_open_browser = 2132017357;
    public static int button_product_search = 2132017358;
    public static int button_search_book_contents = 2132017359;
    public static int button_share_app = 2132017360;
    public static int button_share_bookmark = 2132017361;
    public static int button_share_by_email = 2132017362;
    public static int button_share_by_sms = 2132017363;
    public static int button_share_clipboard = 2132017364;
    public static int button_share_contact = 2132017365;
    public static int button_show_map = 2132017366;
    public static int button_sms = 2132017367;
    public static int button_web_search = 2132017368;
    public static int button_wifi = 2132017369;
    public static int by_using_this_application_you_agree_to_the = 2132017370;
    /**
     * cancel, cancel_favorite and the capitalised CancelAll (2132017164) each have their own id.
     * cancel sorts before cancel_favorite because a name that is a prefix of another sorts first.
     */
    public static int cancel = 2132017378;
    public static int cancel_favorite = 2132017379;
    public static int cancel_favorite_success = 2132017380;
    public static int cancel_kids_lock = 2132017381;
    public static int cast = 2132017382;
    public static int category = 2132017383;
    public static int change_psw = 2132017384;
    public static int channel_busy = 2132017385;
    public static int channel_maintain = 2132017386;
    public static int check_ip_error_tips = 2132017390;
    public static int check_live_list = 2132017391;
    public static int check_update = 2132017392;
    public static int child_lock_locked = 2132017393;
    public static int child_lock_password_wrong = 2132017394;
    public static int child_lock_unlocked = 2132017395;
    public static int children_collection = 2132017396;
    public static int children_family = 2132017397;
    public static int china = 2132017398;
    public static int cinema_tv = 2132017399;
    public static int clear = 2132017400;
    public static int close = 2132017402;
    public static int cloud = 2132017403;
    public static int collection_asc = 2132017404;
    public static int collection_desc = 2132017405;
    public static int comedy = 2132017406;
    public static int commonuse_menu = 2132017408;
    /**
     * confirm (2132017409) and Confirm (2132017169) differ only in case but are separate
     * resources. Capital letters sort before lowercase ones, which is why Confirm has the lower id
     * and sits in the capital-letter run.
     */
    public static int confirm = 2132017409;
    public static int confirm_email_address = 2132017410;
    public static int conn_provider = 2132017411;
    public static int conn_provider_info = 2132017412;
    public static int connect = 2132017413;
    public static int connect_error = 2132017414;
    public static int connect_your_provider = 2132017415;
    public static int connected_to = 2132017416;
    public static int connecting = 2132017417;
    public static int contact_customer_service = 2132017418;
    public static int contact_us = 2132017419;
    public static int contact_us_info = 2132017420;
    public static int contact_us_tips = 2132017421;
    public static int contents_contact = 2132017422;
    public static int contents_email = 2132017423;
    public static int contents_location = 2132017424;
    public static int contents_phone = 2132017425;
    public static int contents_sms = 2132017426;
    public static int contents_text = 2132017427;
    public static int continue_play = 2132017428;
    public static int continue_watch = 2132017429;
    public static int continues = 2132017430;
    public static int control_your_devices = 2132017431;
    public static int create_account = 2132017432;
    public static int create_account_title = 2132017433;
    public static int crime = 2132017434;
    public static int currently_the_first_one = 2132017435;
    public static int currently_the_last_one = 2132017436;
    /**
     * default_decode (2132017437) is one of several decode-related ids spread across the table:
     * Decode 2132017171, Hardware_Decoder 2132017185, Hardware_Default 2132017186, hard_decode
     * 2132017558, soft_decode 2132018072 and software_decoder 2132018074. All of them are separate
     * resources.
     */
    public static int default_decode = 2132017437;
    public static int delete = 2132017438;
    public static int delete_account_tips = 2132017439;
    public static int delete_user_account_tips = 2132017440;
    public static int delinquent_account = 2132017441;
    public static int details = 2132017442;
    public static int devices = 2132017443;
    public static int director = 2132017446;
    public static int discover_our_collections = 2132017447;
    public static int discovery = 2132017448;
    public static int disney = 2132017449;
    /**
     * The display_ ids 2132017450 to 2132017453 are separate from the Screen_ ids 2132017226 to
     * 2132017230 and from full_screen 2132017547, even though the names describe similar choices.
     * A screen that shows one set must be changed by using that set's ids.
     */
    public static int display_16_9 = 2132017450;
    public static int display_4_3 = 2132017451;
    public static int display_full = 2132017452;
    public static int display_source = 2132017453;
    public static int documentary = 2132017454;
    public static int download_failed = 2132017455;
    public static int downloading = 2132017456;
    public static int drama = 2132017457;
    public static int duration = 2132017458;
    public static int edit = 2132017459;
    public static int electrifying_action = 2132017460;
    /**
     * email_address (2132017461), Email_address (2132017174), confirm_email_address (2132017410)
     * and use_email_address (2132018148) are four distinct resources.
     */
    public static int email_address = 2132017461;
    public static int email_is_inconsistent = 2132017462;
    public static int enjoy = 2132017463;
    public static int enter_your_account_email_address = 2132017464;
    public static int enter_your_code = 2132017465;
    public static int enter_your_login_details = 2132017466;
    public static int error_report = 2132017469;
    public static int exit = 2132017470;
    /**
     * exit is 2132017470 and expire_time is 2132017524, so the 53 values from 2132017471 to
     * 2132017523 have no field in this class.
     */
    public static int expire_time = 2132017524;
    public static int explore_a_fantasy_world = 2132017525;
    public static int explore_more = 2132017526;
    public static int family = 2132017530;
    public static int fantasy = 2132017531;
    public static int favorite = 2132017532;
    public static int favorite_series = 2132017533;
    public static int favorite_success = 2132017534;
    public static int favorite_tips = 2132017535;
    public static int featured = 2132017536;
    public static int feedback_has_been = 2132017537;
    public static int file = 2132017538;
    public static int file_path = 2132017539;
    public static int file_url = 2132017540;
    public static int filmes_national = 2132017541;
    public static int films = 2132017542;
    public static int folder_empty = 2132017543;
    public static int for_soap_opera_fans = 2132017544;
    public static int forget_password = 2132017545;
    public static int forward_backward = 2132017546;
    /**
     * full_screen sorts after forward_backward because 'u' comes after 'o'. Its id, 2132017547, is
     * separate from display_full and Screen_Full.
     */
    public static int full_screen = 2132017547;
    public static int function_selection = 2132017548;
    /**
     * genre_tip1 to genre_tip3 happen to have consecutive ids, 2132017549 to 2132017551.
     * gurad_tip1 to gurad_tip3 are also consecutive, 2132017555 to 2132017557. Between the two
     * groups lie get_ready_to_dive, get_ver_error and good_laugh, so an index added to genre_tip1
     * past 2 lands on an unrelated name.
     */
    public static int genre_tip1 = 2132017549;
    public static int genre_tip2 = 2132017550;
    public static int genre_tip3 = 2132017551;
    public static int get_ready_to_dive = 2132017552;
    public static int get_ver_error = 2132017553;
    public static int good_laugh = 2132017554;
    public static int gurad_tip1 = 2132017555;
    public static int gurad_tip2 = 2132017556;
    public static int gurad_tip3 = 2132017557;
    public static int hard_decode = 2132017558;
    public static int hardware = 2132017559;
    /**
     * have_new_ver (2132017560) and HaveNewVer (2132017187) are separate resources whose names
     * differ only in case and underscores.
     */
    public static int have_new_ver = 2132017560;
    public static int hbo = 2132017561;
    public static int help = 2132017562;
    public static int hide = 2132017563;
    /**
     * A digit suffix sorts just after the bare name, because '1' has a lower character code than
     * '_'. That gives history 2132017565, history1 2132017566 and then
     * history_clear_one_history_text 2132017567. info, name, news, password, playback and series
     * follow the same pattern.
     */
    public static int history = 2132017565;
    public static int history1 = 2132017566;
    public static int history_clear_one_history_text = 2132017567;
    public static int history_clear_text = 2132017568;
    public static int history_email_title = 2132017569;
    public static int history_empty = 2132017570;
    public static int history_empty_detail = 2132017571;
    public static int history_send = 2132017572;
    public static int history_title = 2132017573;
    public static int home = 2132017574;
    public static int horror = 2132017575;
    public static int if_update_list = 2132017577;
    public static int illegal_user = 2132017578;
    public static int image_item = 2132017579;
    public static int incredible_women = 2132017580;
    public static int index_tips_url = 2132017581;
    /**
     * info (2132017582) and info1 (2132017583) are separate resources with adjacent ids.
     */
    public static int info = 2132017582;
    public static int info1 = 2132017583;
    public static int init_system = 2132017584;
    /**
     * inputPhoneNum (2132017585) sorts before input_account_passwd (2132017586) because capital
     * 'P' has a lower character code than '_'. This is why a camel-case name can sit in the middle
     * of the input_ group.
     */
    public static int inputPhoneNum = 2132017585;
    public static int input_account_passwd = 2132017586;
    public static int input_any_name_tips = 2132017587;
    public static int input_device_account = 2132017588;
    public static int input_device_code = 2132017589;
    public static int input_device_correct_code = 2132017590;
    public static int input_device_password = 2132017591;
    public static int input_entry_code = 2132017592;
    /**
     * input_error (2132017593) is separate from InputError (2132017188) and from
     * msg_invalid_value, so each screen shows whichever one it names.
     */
    public static int input_error = 2132017593;
    public static int input_film_name = 2132017594;
    public static int input_ipaddress_connection = 2132017595;
    public static int input_kids_lock_password = 2132017596;
    public static int input_old_password = 2132017597;
    public static int input_password = 2132017598;
    public static int input_username = 2132017599;
    public static int input_you_want_to_set_password = 2132017600;
    public static int input_your_password = 2132017601;
    public static int introduce = 2132017602;
    public static int introduce_menu = 2132017603;
    public static int invalid_account = 2132017604;
    public static int isinstall = 2132017605;
    public static int k_dramas = 2132017607;
    public static int keep_watching = 2132017608;
    public static int kids = 2132017609;
    public static int kids_lock = 2132017610;
    public static int kids_spotlight = 2132017611;
    public static int language = 2132017612;
    public static int last_kids_added = 2132017613;
    public static int last_list_version = 2132017614;
    public static int last_movies_added = 2132017615;
    public static int last_play = 2132017616;
    public static int last_series_added = 2132017617;
    public static int last_update = 2132017618;
    public static int later = 2132017619;
    public static int list_users = 2132017658;
    public static int live = 2132017659;
    public static int live_favorite = 2132017660;
    public static int live_no_data = 2132017661;
    public static int live_settings = 2132017662;
    public static int live_with_epg = 2132017663;
    public static int load_file_tips = 2132017664;
    public static int load_your_data_from_device = 2132017665;
    public static int load_your_playlist_or_file_url = 2132017666;
    /**
     * loadanimation (2132017667) sorts before loading (2132017668) because 'a' comes before 'i'.
     * Loading (2132017194) and LoadingData (2132017195) in the capital-letter run are separate
     * again.
     */
    public static int loadanimation = 2132017667;
    public static int loading = 2132017668;
    public static int loading_error = 2132017669;
    public static int local_files = 2132017670;
    public static int local_ip = 2132017671;
    public static int local_settings = 2132017672;
    /**
     * local_ver (2132017673) and LocalVer (2132017197) are distinct ids, as are local_ip and
     * local_settings right beside them.
     */
    public static int local_ver = 2132017673;
    public static int lock_send = 2132017674;
    public static int lock_title = 2132017675;
    public static int log_in = 2132017676;
    public static int logging_in = 2132017677;
    public static int login_data_confirm = 2132017678;
    public static int login_in = 2132017679;
    public static int login_in_info = 2132017680;
    public static int login_with_iptv_api = 2132017681;
    public static int long_touch_change_decode = 2132017682;
    public static int low_memory_tips = 2132017683;
    /**
     * m3u_url is 2132017700 and low_memory_tips, the value before it, is 2132017683, so sixteen
     * values between them have no field here.
     */
    public static int m3u_url = 2132017700;
    public static int magic = 2132017701;
    public static int main_actor = 2132017702;
    public static int max_connections = 2132017725;
    public static int max_universe = 2132017726;
    public static int menu = 2132017727;
    public static int menu_encode_mecard = 2132017728;
    public static int menu_encode_vcard = 2132017729;
    public static int menu_grid = 2132017730;
    public static int menu_help = 2132017731;
    public static int menu_history = 2132017732;
    public static int menu_list = 2132017733;
    public static int menu_search = 2132017734;
    public static int menu_settings = 2132017735;
    public static int menu_share = 2132017736;
    public static int mobile = 2132017737;
    public static int mobile_app1 = 2132017738;
    public static int mobile_connect_tips = 2132017739;
    public static int mobile_download_tips = 2132017740;
    public static int modify_kids_lock_password = 2132017741;
    public static int more = 2132017742;
    public static int more_settings = 2132017743;
    public static int mounts_combo = 2132017744;
    public static int mounts_show = 2132017745;
    public static int movie_resolution = 2132017746;
    public static int movies = 2132017747;
    public static int movies_no_data = 2132017748;
    public static int msg_bulk_mode_scanned = 2132017749;
    public static int msg_camera_framework_bug = 2132017750;
    public static int msg_default_format = 2132017751;
    public static int msg_default_meta = 2132017752;
    public static int msg_default_mms_subject = 2132017753;
    public static int msg_default_status = 2132017754;
    public static int msg_default_time = 2132017755;
    public static int msg_default_type = 2132017756;
    public static int msg_encode_contents_failed = 2132017757;
    /**
     * msg_error (2132017758) is separate from Error (2132017175), error_report (2132017469) and
     * other_error (2132017880).
     */
    public static int msg_error = 2132017758;
    public static int msg_google_books = 2132017759;
    public static int msg_google_product = 2132017760;
    public static int msg_intent_failed = 2132017761;
    public static int msg_invalid_value = 2132017762;
    public static int msg_redirect = 2132017763;
    public static int msg_sbc_book_not_searchable = 2132017764;
    public static int msg_sbc_failed = 2132017765;
    public static int msg_sbc_no_page_returned = 2132017766;
    public static int msg_sbc_page = 2132017767;
    public static int msg_sbc_results = 2132017768;
    public static int msg_sbc_searching_book = 2132017769;
    public static int msg_sbc_snippet_unavailable = 2132017770;
    public static int msg_share_explanation = 2132017771;
    public static int msg_share_text = 2132017772;
    public static int msg_sure = 2132017773;
    public static int msg_unmount_usb = 2132017774;
    /**
     * music is 2132017837 and msg_unmount_usb just before it is 2132017774, so a gap of 62 values
     * separates the msg_ group from the next name.
     */
    public static int music = 2132017837;
    public static int music_item = 2132017838;
    public static int my_account = 2132017839;
    public static int my_list = 2132017840;
    public static int myapp = 2132017841;
    public static int mystery = 2132017842;
    public static int nacional_brasil = 2132017843;
    /**
     * name (2132017844) and name1 (2132017845) are adjacent but separate. any_name (2132017315) is
     * in the account run, which is declared further down.
     */
    public static int name = 2132017844;
    public static int name1 = 2132017845;
    public static int navigation_drawer_close = 2132017846;
    public static int navigation_drawer_open = 2132017847;
    public static int net_offlive = 2132017848;
    public static int netflix = 2132017849;
    public static int network_error = 2132017850;
    public static int network_error_again = 2132017851;
    public static int network_error_check = 2132017852;
    public static int network_not_connect = 2132017853;
    public static int network_renewal = 2132017854;
    /**
     * newAdultPassword (2132017855) sorts before new_password_cannot_same_the_old_password
     * (2132017856) because capital 'A' comes before '_'. It is separate from AdultInputPassword
     * (2132017157) and AdultTips (2132017158).
     */
    public static int newAdultPassword = 2132017855;
    public static int new_password_cannot_same_the_old_password = 2132017856;
    public static int new_vod = 2132017857;
    public static int news = 2132017858;
    public static int news1 = 2132017859;
    public static int next = 2132017860;
    public static int no_data = 2132017861;
    public static int no_epg_data = 2132017862;
    public static int no_favorite_data = 2132017863;
    public static int no_film_list = 2132017864;
    public static int no_history_data = 2132017865;
    public static int no_user_list_tips = 2132017866;
    public static int not_active_client = 2132017867;
    public static int not_enough_bandwidth = 2132017868;
    public static int not_null = 2132017869;
    public static int not_supported_voice_tips = 2132017870;
    public static int not_yet = 2132017871;
    public static int notice = 2132017872;
    public static int now = 2132017873;
    public static int number = 2132017874;
    /**
     * ok (2132017875), OK (2132017208) and button_ok (2132017356) are three separate resources.
     */
    public static int ok = 2132017875;
    public static int open = 2132017876;
    public static int open_channel_list = 2132017877;
    public static int oscar = 2132017879;
    /**
     * other_error (2132017880) and OtherError (2132017212) differ only in case and underscore but
     * hold different ids.
     */
    public static int other_error = 2132017880;
    /**
     * password (2132017881) and password1 (2132017882) are separate. input_password,
     * please_input_password and Set_Password each have an id of their own as well.
     */
    public static int password = 2132017881;
    public static int password1 = 2132017882;
    public static int password_cannot_be_empty = 2132017883;
    public static int password_incorrect_tips = 2132017884;
    public static int password_is_compliant = 2132017885;
    public static int password_notice = 2132017886;
    public static int pay_ship = 2132017892;
    public static int pay_tips1 = 2132017893;
    public static int pay_tips2 = 2132017894;
    public static int payment_code = 2132017895;
    public static int payment_code_hint = 2132017896;
    public static int paywayOpenQR = 2132017897;
    public static int paywayOpenUrl = 2132017898;
    public static int payway_inputcode_msg = 2132017899;
    /**
     * play (2132017902) is followed by the playListView names (2132017903 to 2132017905) and only
     * then by play_error (2132017906). This is because 'L' sorts before '_'.
     */
    public static int play = 2132017902;
    public static int playListViewFavorite = 2132017903;
    public static int playListViewLiveType = 2132017904;
    public static int playListViewPersonal = 2132017905;
    public static int play_error = 2132017906;
    public static int play_next = 2132017907;
    public static int play_pause = 2132017908;
    public static int playback = 2132017909;
    public static int playback1 = 2132017910;
    public static int playlist = 2132017911;
    public static int playlist_or_file_url = 2132017912;
    public static int playlist_type = 2132017913;
    public static int please_choose_another_series = 2132017914;
    public static int please_entry_valid_confirm_email = 2132017915;
    public static int please_entry_valid_email = 2132017916;
    public static int please_entry_your_name = 2132017917;
    public static int please_entry_your_surname = 2132017918;
    public static int please_input_m3u_url = 2132017919;
    public static int please_input_password = 2132017920;
    public static int please_input_red_word = 2132017921;
    public static int please_input_the_access_code = 2132017922;
    public static int please_load_again = 2132017923;
    public static int please_renew = 2132017924;
    public static int politics = 2132017925;
    /**
     * The preferences_ group is one unbroken range: 39 names on 39 consecutive ids, from
     * 2132017926 to 2132017964, with no gaps.
     */
    public static int preferences_actions_title = 2132017926;
    public static int preferences_auto_focus_title = 2132017927;
    public static int preferences_auto_open_web_title = 2132017928;
    public static int preferences_bulk_mode_summary = 2132017929;
    public static int preferences_bulk_mode_title = 2132017930;
    public static int preferences_copy_to_clipboard_title = 2132017931;
    public static int preferences_custom_product_search_summary = 2132017932;
    public static int preferences_custom_product_search_title = 2132017933;
    public static int preferences_decode_1D_industrial_title = 2132017934;
    public static int preferences_decode_1D_product_title = 2132017935;
    public static int preferences_decode_Aztec_title = 2132017936;
    public static int preferences_decode_Data_Matrix_title = 2132017937;
    public static int preferences_decode_PDF417_title = 2132017938;
    public static int preferences_decode_QR_title = 2132017939;
    public static int preferences_device_bug_workarounds_title = 2132017940;
    public static int preferences_disable_barcode_scene_mode_title = 2132017941;
    public static int preferences_disable_continuous_focus_summary = 2132017942;
    public static int preferences_disable_continuous_focus_title = 2132017943;
    public static int preferences_disable_exposure_title = 2132017944;
    public static int preferences_disable_metering_title = 2132017945;
    public static int preferences_front_light_auto = 2132017946;
    public static int preferences_front_light_off = 2132017947;
    public static int preferences_front_light_on = 2132017948;
    public static int preferences_front_light_summary = 2132017949;
    public static int preferences_front_light_title = 2132017950;
    public static int preferences_general_title = 2132017951;
    public static int preferences_invert_scan_summary = 2132017952;
    public static int preferences_invert_scan_title = 2132017953;
    public static int preferences_name = 2132017954;
    public static int preferences_orientation_title = 2132017955;
    public static int preferences_play_beep_title = 2132017956;
    public static int preferences_remember_duplicates_summary = 2132017957;
    public static int preferences_remember_duplicates_title = 2132017958;
    public static int preferences_result_title = 2132017959;
    public static int preferences_scanning_title = 2132017960;
    public static int preferences_search_country = 2132017961;
    public static int preferences_supplemental_summary = 2132017962;
    public static int preferences_supplemental_title = 2132017963;
    public static int preferences_vibrate_title = 2132017964;
    public static int press_again_quit_live = 2132017965;
    public static int press_again_to_exit = 2132017966;
    public static int preview_failed = 2132017967;
    public static int previous = 2132017968;
    public static int primetime_emmy = 2132017969;
    public static int production_country_region = 2132017970;
    public static int program_error = 2132017971;
    public static int programme = 2132017972;
    /**
     * qrcode_incorrect_tips (2132017973) sits with quit_again just after it because "qr" sorts
     * before "qu".
     */
    public static int qrcode_incorrect_tips = 2132017973;
    public static int quit_again = 2132017974;
    public static int quit_live = 2132017975;
    public static int quit_no = 2132017976;
    public static int quit_tips = 2132017977;
    public static int quit_yes = 2132017978;
    public static int rating = 2132017979;
    public static int re_connect = 2132017980;
    public static int reality = 2132017981;
    public static int reality_show = 2132017982;
    public static int recommend = 2132017983;
    public static int record = 2132017984;
    public static int reg_instructions = 2132017985;
    public static int reg_instructions_info = 2132017986;
    public static int register_account = 2132017987;
    public static int register_tips = 2132017988;
    public static int release_date = 2132017989;
    public static int remote_controller = 2132017990;
    public static int remove_favorite_success = 2132017991;
    public static int remove_from_my_list = 2132017992;
    public static int renew = 2132017993;
    public static int renew_now = 2132017994;
    public static int renew_now_successful = 2132017995;
    public static int report_bug = 2132017996;
    public static int report_bug_info = 2132017997;
    public static int report_bug_tips = 2132017998;
    public static int request_permission = 2132017999;
    public static int request_permission_tips = 2132018000;
    public static int resellers = 2132018001;
    public static int resolution = 2132018002;
    public static int restart = 2132018003;
    /**
     * The result_ group is also unbroken: eleven names on ids 2132018004 to 2132018014.
     */
    public static int result_address_book = 2132018004;
    public static int result_calendar = 2132018005;
    public static int result_email_address = 2132018006;
    public static int result_geo = 2132018007;
    public static int result_isbn = 2132018008;
    public static int result_product = 2132018009;
    public static int result_sms = 2132018010;
    public static int result_tel = 2132018011;
    public static int result_text = 2132018012;
    public static int result_uri = 2132018013;
    public static int result_wifi = 2132018014;
    public static int resume = 2132018015;
    public static int retry = 2132018016;
    public static int rewarded_loading = 2132018017;
    public static int romance = 2132018018;
    public static int sbc_name = 2132018019;
    public static int scan = 2132018020;
    public static int scan_code_connection = 2132018021;
    public static int scan_qrcode_get_support = 2132018022;
    public static int scan_tips1 = 2132018023;
    public static int scan_tips2 = 2132018024;
    public static int scan_to_connect = 2132018025;
    /**
     * science_fiction is 2132018038 and scan_to_connect before it is 2132018025, so twelve values
     * between them have no field.
     */
    public static int science_fiction = 2132018038;
    public static int search = 2132018039;
    public static int search_hit = 2132018040;
    public static int search_type = 2132018042;
    public static int searching_client = 2132018044;
    public static int season_asc = 2132018047;
    public static int season_desc = 2132018048;
    /**
     * secondXplusFragmentl (2132018049) and secondXstickFragmentl (2132018050) come before
     * second_fragment_label (2132018051) because capital 'X' sorts before '_'. MainFragmentLabel
     * in the capital-letter run is separate from all three.
     */
    public static int secondXplusFragmentl = 2132018049;
    public static int secondXstickFragmentl = 2132018050;
    public static int second_fragment_label = 2132018051;
    public static int select_cast_devices = 2132018052;
    public static int select_m3u_tips = 2132018053;
    public static int select_your_combo = 2132018054;
    public static int send_error = 2132018055;
    /**
     * series (2132018056) and series1 (2132018057) are adjacent, separate resources. TvSerial
     * (2132017244) is another distinct id.
     */
    public static int series = 2132018056;
    public static int series1 = 2132018057;
    public static int series_no_data = 2132018058;
    public static int set_modify_password = 2132018059;
    public static int setting = 2132018060;
    public static int setting_kids_lock = 2132018061;
    public static int setting_kids_lock_password = 2132018062;
    public static int setting_kids_lock_password_character_tips = 2132018063;
    public static int setting_success = 2132018064;
    public static int settings = 2132018065;
    public static int sign_in = 2132018068;
    public static int sign_in_options = 2132018069;
    public static int sign_up = 2132018070;
    public static int soap = 2132018071;
    public static int soft_decode = 2132018072;
    public static int software = 2132018073;
    public static int software_decoder = 2132018074;
    public static int sort = 2132018075;
    public static int starring = 2132018076;
    public static int start_streaming_now = 2132018077;
    public static int status = 2132018078;
    public static int storage_all_item = 2132018080;
    public static int storage_internal = 2132018081;
    public static int submit_error = 2132018082;
    public static int subscribe_now = 2132018083;
    public static int subtitle = 2132018084;
    public static int subtitle_matching = 2132018085;
    public static int successfully_cannel_kids_lock = 2132018086;
    public static int successfully_set_kids_lock = 2132018087;
    public static int super_hero = 2132018089;
    public static int support_email = 2132018090;
    public static int surname = 2132018091;
    public static int suspense = 2132018092;
    public static int switch_account = 2132018093;
    public static int switch_channel = 2132018094;
    public static int switch_device_mode = 2132018095;
    public static int switching_to_the_next_episode = 2132018096;
    public static int switching_to_the_previous_episode = 2132018097;
    public static int talk = 2132018098;
    public static int term_of_service = 2132018099;
    public static int they_just_arrived = 2132018100;
    /**
     * thirller (2132018101) and thriller (2132018102) are two separate resources with adjacent
     * ids. Code that uses one does not pick up text placed under the other.
     */
    public static int thirller = 2132018101;
    public static int thriller = 2132018102;
    public static int time_error = 2132018103;
    /**
     * tips (2132018104) and Tips (2132017238) differ only in case but are separate. tips_netpay
     * follows tips directly at 2132018105.
     */
    public static int tips = 2132018104;
    public static int tips_netpay = 2132018105;
    public static int to_enjoy_with_family = 2132018106;
    public static int toast_sky = 2132018107;
    public static int top_10_filmes = 2132018108;
    public static int top_10_series = 2132018109;
    public static int top_animes = 2132018110;
    public static int total = 2132018111;
    public static int true_crimes = 2132018112;
    public static int try_to_connect = 2132018113;
    public static int tv = 2132018114;
    public static int tv_channel = 2132018115;
    public static int tv_cloudy = 2132018116;
    /**
     * The tv_ weekday and weather names are ordered by spelling, not by calendar. tv_monday is
     * 2132018119, and 2132018120 is tv_movie, while tv_tuesday is 2132018131. Stepping through the
     * days must therefore use the names, not id arithmetic.
     */
    public static int tv_foggy = 2132018117;
    public static int tv_friday = 2132018118;
    public static int tv_monday = 2132018119;
    public static int tv_movie = 2132018120;
    public static int tv_rain = 2132018121;
    public static int tv_rainstorm = 2132018122;
    public static int tv_saturday = 2132018123;
    public static int tv_snow = 2132018124;
    public static int tv_sunday = 2132018125;
    public static int tv_sunny = 2132018126;
    public static int tv_sunny_then_cloudy = 2132018127;
    public static int tv_thunderstorm = 2132018128;
    public static int tv_thursday = 2132018129;
    /**
     * tv_tomorrow (2132018130) is separate from Tomorrow (2132017241), and Today (2132017239) and
     * Yesterday (2132017259) have ids of their own in the capital-letter run.
     */
    public static int tv_tomorrow = 2132018130;
    public static int tv_tuesday = 2132018131;
    public static int tv_wednesday = 2132018132;
    public static int tv_windy = 2132018133;
    public static int tvbox_ip = 2132018134;
    public static int type = 2132018135;
    public static int uid = 2132018136;
    public static int uid_is_black_list = 2132018137;
    public static int unknown_error = 2132018138;
    public static int update = 2132018139;
    /**
     * update_content (2132018140) is separate from UpdateContent (2132017248), update_failed
     * (2132018141) and Update_success (2132017249).
     */
    public static int update_content = 2132018140;
    public static int update_failed = 2132018141;
    public static int update_list = 2132018142;
    public static int update_live_data = 2132018143;
    public static int update_vod_data = 2132018144;
    public static int url = 2132018145;
    public static int url_hint = 2132018146;
    public static int use_a_code = 2132018147;
    public static int use_email_address = 2132018148;
    public static int use_local_theme_tips = 2132018149;
    public static int use_net_theme_tips = 2132018150;
    public static int user_list = 2132018151;
    /**
     * user_name (2132018152), username (2132018153) and input_username (2132017599) are three
     * distinct resources. user_name comes first because '_' sorts before 'n'.
     */
    public static int user_name = 2132018152;
    public static int username = 2132018153;
    public static int users_refuse_permissions_tips = 2132018154;
    public static int vedio_item = 2132018157;
    public static int verification_device = 2132018158;
    public static int version = 2132018159;
    public static int video_codec = 2132018160;
    public static int video_on_demand = 2132018161;
    public static int vietnam = 2132018162;
    public static int vip = 2132018163;
    public static int visit_our_official_website = 2132018164;
    public static int vod_favorite = 2132018165;
    public static int vod_settings = 2132018166;
    public static int voice_exception_tips = 2132018167;
    public static int voice_jump_youtube = 2132018168;
    public static int voice_search = 2132018169;
    public static int voice_subtitles = 2132018170;
    public static int vpn = 2132018171;
    public static int wait_check_devers = 2132018172;
    public static int war = 2132018173;
    public static int watch_ad_to_continue_tips = 2132018174;
    public static int watch_now = 2132018175;
    public static int website = 2132018176;
    public static int welcome_magic_world = 2132018177;
    public static int western = 2132018178;
    public static int whatsapp_phone_tips = 2132018179;
    public static int whether_exit_client_video_play = 2132018180;
    public static int wifi_ap = 2132018181;
    public static int wifi_changing_network = 2132018182;
    public static int will_expire = 2132018183;
    public static int wireless_cast_screen = 2132018184;
    public static int wonderful = 2132018185;
    public static int year = 2132018186;
    public static int year_combo = 2132018187;
    public static int year_show = 2132018188;
    public static int you_can_search_for = 2132018189;
    public static int youtube = 2132018190;
    public static int youtube_course_tips = 2132018191;
    /**
     * zero_page holds 2132018192, the highest id in the class and the end of the lowercase run
     * that began at app_application.
     */
    public static int zero_page = 2132018192;
    /**
     * The account run is declared after zero_page but holds lower ids, 2132017288 to 2132017316.
     * By value it sits between about (2132017287) and app_application (2132017317), which matches
     * where these names fall alphabetically.
     */
    public static int account = 2132017288;
    public static int account_info = 2132017289;
    public static int account_info1 = 2132017290;
    public static int account_info_hint = 2132017291;
    public static int account_reg = 2132017292;
    public static int action = 2132017293;
    public static int action_close = 2132017294;
    public static int action_refresh = 2132017295;
    public static int action_search = 2132017296;
    public static int action_settings = 2132017297;
    public static int action_sort = 2132017298;
    public static int action_view = 2132017299;
    public static int active_code = 2132017300;
    public static int active_code_hint = 2132017301;
    public static int ad_is_about_to_show = 2132017302;
    public static int ad_was_rejected_tips = 2132017303;
    public static int add_favorite_success = 2132017304;
    public static int add_to_my_list = 2132017305;
    public static int add_user = 2132017306;
    public static int adult_swim_your_way = 2132017307;
    public static int adventure = 2132017308;
    public static int all = 2132017309;
    public static int all_type = 2132017310;
    public static int allowed_output = 2132017311;
    public static int and_then_download_it = 2132017312;
    /**
     * The account run has one gap: and_then_download_it is 2132017312 and animation is 2132017314,
     * with no field for 2132017313.
     */
    public static int animation = 2132017314;
    public static int any_name = 2132017315;
    public static int any_name_exists_tips = 2132017316;
    /**
     * The capital-letter run holds the lowest ids in the class. It covers 108 names on the
     * unbroken range 2132017152 to 2132017259, in character-code order.
     */
    public static int Accent_not_exist = 2132017152;
    public static int AccountOrPasswordError = 2132017153;
    public static int Account_not_exist = 2132017154;
    public static int Account_or_password_error = 2132017155;
    public static int ActivateNew = 2132017156;
    public static int AdultInputPassword = 2132017157;
    public static int AdultTips = 2132017158;
    public static int Adult_Channel = 2132017159;
    public static int AreYouSureYouWantClearIt = 2132017160;
    public static int Background_Downloader = 2132017161;
    public static int CVC = 2132017162;
    public static int CanNotPlayWillExit = 2132017163;
    public static int CancelAll = 2132017164;
    public static int CardError = 2132017165;
    public static int Card_number = 2132017166;
    public static int CardholderName = 2132017167;
    public static int ChannelList = 2132017168;
    public static int Confirm = 2132017169;
    public static int Country_long_click_tips = 2132017170;
    public static int Decode = 2132017171;
    public static int Downloadingupdates = 2132017172;
    public static int EPG = 2132017173;
    public static int Email_address = 2132017174;
    public static int Error = 2132017175;
    public static int Exit_app = 2132017176;
    public static int FailedInformation = 2132017177;
    public static int FilterLiveTitle = 2132017178;
    public static int FirstName = 2132017179;
    public static int GetAccount = 2132017180;
    public static int GetMemberInfo = 2132017181;
    public static int GetMessage = 2132017182;
    public static int GetProgramCategory = 2132017183;
    public static int GettingInformation = 2132017184;
    public static int Hardware_Decoder = 2132017185;
    public static int Hardware_Default = 2132017186;
    public static int HaveNewVer = 2132017187;
    public static int InputError = 2132017188;
    public static int Install = 2132017189;
    public static int Invalid_Token = 2132017190;
    public static int LasTestVer = 2132017191;
    public static int LastApp = 2132017192;
    public static int LastName = 2132017193;
    public static int Loading = 2132017194;
    public static int LoadingData = 2132017195;
    public static int Loc_Address = 2132017196;
    public static int LocalVer = 2132017197;
    public static int LongPressToBrowser = 2132017198;
    /**
     * MM (2132017199) sorts before MainFragmentLabel (2132017200) because capital 'M' has a lower
     * code than lowercase 'a'.
     */
    public static int MM = 2132017199;
    public static int MainFragmentLabel = 2132017200;
    /**
     * Character-code order puts NO (2132017201) and NO_INFO (2132017202) before
     * Need_Installation_permissio (2132017203) and Next_No_information (2132017204). Then come No
     * (2132017205), No_match_data and Now_No_information. NO and No are separate resources.
     */
    public static int NO = 2132017201;
    public static int NO_INFO = 2132017202;
    public static int Need_Installation_permissio = 2132017203;
    public static int Next_No_information = 2132017204;
    public static int No = 2132017205;
    public static int No_match_data = 2132017206;
    public static int Now_No_information = 2132017207;
    public static int OK = 2132017208;
    public static int ONLY_SKYINFO = 2132017209;
    public static int OS_ViewTitle = 2132017210;
    public static int OrderDisable = 2132017211;
    public static int OtherError = 2132017212;
    public static int PayError = 2132017213;
    public static int PlayCompleteWillExit = 2132017214;
    public static int PleaseChooseRenewal = 2132017215;
    public static int PleaseWaiting = 2132017216;
    public static int Please_Later_on = 2132017217;
    public static int PostCode = 2132017218;
    public static int Province = 2132017219;
    public static int Renewal_reminder = 2132017220;
    public static int RenewalsError = 2132017221;
    public static int RenewalsSuccess = 2132017222;
    public static int Requested_server_time_error = 2132017223;
    public static int SHOW_REST_MESG = 2132017224;
    public static int SUBMIT = 2132017225;
    /**
     * The Screen_ ids 2132017226 to 2132017230 are separate from display_16_9, display_4_3,
     * display_full and display_source. Screen_Resolution is also separate from resolution
     * (2132018002) and movie_resolution (2132017746).
     */
    public static int Screen_169 = 2132017226;
    public static int Screen_43 = 2132017227;
    public static int Screen_Full = 2132017228;
    public static int Screen_Original = 2132017229;
    public static int Screen_Resolution = 2132017230;
    public static int SelectAll = 2132017231;
    public static int SelectDisplayCategories = 2132017232;
    public static int SelectorPayType = 2132017233;
    public static int ServerBusy = 2132017234;
    public static int Set_Password = 2132017235;
    public static int Submit_payment_event_error = 2132017236;
    public static int SystemPlayer = 2132017237;
    public static int Tips = 2132017238;
    public static int Today = 2132017239;
    public static int Token_has_expired = 2132017240;
    public static int Tomorrow = 2132017241;
    public static int Town_City = 2132017242;
    public static int Truly_personal_detail = 2132017243;
    public static int TvSerial = 2132017244;
    public static int Tv_live = 2132017245;
    public static int Uid_expired = 2132017246;
    public static int Unable_to_verify_the_device = 2132017247;
    public static int UpdateContent = 2132017248;
    public static int Update_success = 2132017249;
    public static int Use_Internet_Address = 2132017250;
    public static int VLCPlayer = 2132017251;
    public static int Verifyingpermissions = 2132017252;
    public static int Visa_red_tips = 2132017253;
    public static int WintopayNotSuccess = 2132017254;
    public static int WrongLthongPassword = 2132017255;
    public static int WrongPassword = 2132017256;
    /**
     * YY (2132017257), Yes (2132017258) and Yesterday (2132017259) close the capital-letter run.
     * Yes is separate from quit_yes (2132017978).
     */
    public static int YY = 2132017257;
    public static int Yes = 2132017258;
    public static int Yesterday = 2132017259;
    /**
     * about is declared last, but its id, 2132017287, falls between Yesterday (2132017259) and
     * account (2132017288). The 27 values from 2132017260 to 2132017286 have no field in this
     * class.
     */
    public static int about = 2132017287;

    /**
     * The private constructor means no instance of this class can be created, so the ids are
     * reached only through the static fields.
     */
    private R$string() {
    }
}
