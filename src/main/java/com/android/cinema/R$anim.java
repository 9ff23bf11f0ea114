/*
 * Holds one int ID per animation resource, which code passes to calls such as
 * AnimationUtils.loadAnimation or overridePendingTransition. The fields are static but not final,
 * so each use reads the value at run time instead of a constant folded into the caller, and none
 * can label a switch case.
 */
package com.android.cinema;

public final class R$anim {
    public static int activity_go_enter = 2130771980;
    public static int activity_go_exit = 2130771981;
    public static int alpha = 2130771982;
    public static int applarge = 2130771983;
    public static int enterfrombottom = 2130772000;
    public static int enterfromleft = 2130772001;
    public static int enterfromright = 2130772002;
    public static int enterfromtop = 2130772003;
    /**
     * Values rise with declaration order but skip numbers: enterfromtop is 2130772003 and
     * host_cycle is 2130772005.
     */
    public static int host_cycle = 2130772005;
    public static int host_shake = 2130772006;
    public static int host_shake_y = 2130772007;
    public static int large = 2130772008;
    public static int leavefrombottom = 2130772011;
    public static int leavefromleft = 2130772012;
    public static int leavefromright = 2130772013;
    public static int leavefromtop = 2130772014;
    public static int normal = 2130772030;
    public static int recycle_anim = 2130772031;
    public static int soundview_pop_exit = 2130772032;
    public static int soundview_pop_show = 2130772033;
    public static int splash_1_anim = 2130772034;
    public static int zoin = 2130772035;
    public static int zoout = 2130772036;

    /**
     * Private, so no instance can be made from outside; the class is used only through its static
     * fields.
     */
    private R$anim() {
    }
}
