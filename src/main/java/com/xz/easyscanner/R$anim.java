/*
 * Holds four animation resource identifiers in two adjacent pairs: 2130771980 and 2130771981, then
 * 2130772012 and 2130772013.
 */
package com.xz.easyscanner;

public final class R$anim {
    public static final int anim_pop_enter_from_bottom = 2130771980;
    public static final int anim_pop_exit_to_bottom = 2130771981;
    public static final int slide_in_bottom = 2130772012;
    public static final int slide_out_bottom = 2130772013;
}
