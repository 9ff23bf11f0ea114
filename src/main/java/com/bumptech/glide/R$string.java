/*
 * Holds integer identifiers for string resources, one static int field per string name, which
 * Android code can pass to resource lookups such as Resources.getString to fetch the text. The
 * class is a namespace of constants only: it has no methods, and nothing in it reads or changes
 * the fields.
 */
package com.bumptech.glide;

/**
 * The fields are static but not final, so they are not compile-time constants and can be
 * reassigned at runtime; a reader always gets the current value.
 */
public final class R$string {
    public static int abc_action_bar_home_description = 0x7f14006c;
    public static int abc_action_bar_up_description = 0x7f14006d;
    public static int abc_action_menu_overflow_description = 0x7f14006e;
    public static int abc_action_mode_done = 0x7f14006f;
    public static int abc_activity_chooser_view_see_all = 0x7f140070;
    public static int abc_activitychooserview_choose_application = 0x7f140071;
    public static int abc_capital_off = 0x7f140072;
    public static int abc_capital_on = 0x7f140073;
    public static int abc_menu_alt_shortcut_label = 0x7f140074;
    public static int abc_menu_ctrl_shortcut_label = 0x7f140075;
    public static int abc_menu_delete_shortcut_label = 0x7f140076;
    public static int abc_menu_enter_shortcut_label = 0x7f140077;
    public static int abc_menu_function_shortcut_label = 0x7f140078;
    public static int abc_menu_meta_shortcut_label = 0x7f140079;
    public static int abc_menu_shift_shortcut_label = 0x7f14007a;
    public static int abc_menu_space_shortcut_label = 0x7f14007b;
    public static int abc_menu_sym_shortcut_label = 0x7f14007c;
    public static int abc_prepend_shortcut_label = 0x7f14007d;
    public static int abc_search_hint = 0x7f14007e;
    public static int abc_searchview_description_clear = 0x7f14007f;
    public static int abc_searchview_description_query = 0x7f140080;
    public static int abc_searchview_description_search = 0x7f140081;
    public static int abc_searchview_description_submit = 0x7f140082;
    public static int abc_searchview_description_voice = 0x7f140083;
    public static int abc_shareactionprovider_share_with = 0x7f140084;
    public static int abc_shareactionprovider_share_with_application = 0x7f140085;
    public static int abc_toolbar_collapse_description = 0x7f140086;
    public static int search_menu_title = 0x7f140379;
    public static int status_bar_notification_info_overflow = 0x7f14039f;

    /**
     * The private constructor blocks instantiation, so all use goes through the static fields.
     */
    private R$string() {
    }
}
