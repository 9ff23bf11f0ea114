/*
 * Maps each named array resource to the int ID that code passes to the Resources array getters to
 * read its items.
 */
package com.android.cinema;

public final class R$array {
    public static int asked_question_info = 2130903040;
    public static int asked_question_title = 2130903041;
    public static int colorsArr = 2130903042;
    public static int country_ = 2130903043;
    public static int country_Name = 2130903044;
    public static int country_code = 2130903045;
    public static int leftMenu = 2130903047;
    public static int player_resolution = 2130903048;
    public static int player_video_codec = 2130903049;
    public static int report_bug_title = 2130903050;

    /**
     * Private, so the class is used only through its static fields.
     */
    private R$array() {
    }
}
