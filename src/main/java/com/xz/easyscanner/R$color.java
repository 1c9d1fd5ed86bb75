/*
 * Maps colour resource names to integer identifiers. Each field holds a lookup key, not an ARGB
 * colour, so it must be resolved through the app's resources before it can be drawn.
 */
package com.xz.easyscanner;

public final class R$color {
    public static final int black = 2131034145;
    /**
     * The hex-like suffixes are only part of the name. The value, 2131034154 here, has no colour
     * channels and is unrelated to the digits in the name.
     */
    public static final int c_00B963 = 2131034154;
    public static final int c_1 = 2131034155;
    public static final int c_2 = 2131034156;
    public static final int c_222121 = 2131034157;
    public static final int c_338f6c = 2131034158;
    public static final int c_33ffffff = 2131034159;
    public static final int c_80157AFF = 2131034160;
    public static final int c_80ffffff = 2131034161;
    public static final int c_9999999 = 2131034162;
    public static final int c_99ffffff = 2131034163;
    public static final int c_BBBBBB = 2131034164;
    public static final int c_D7EED2 = 2131034165;
    public static final int c_F5FAF7 = 2131034166;
    public static final int c_FFB600 = 2131034167;
    public static final int c_divider = 2131034168;
    public static final int c_e5e55d = 2131034169;
    public static final int c_eeeeee = 2131034170;
    public static final int c_f4f4f4 = 2131034171;
    public static final int c_f8f8fa = 2131034172;
    public static final int c_ff333333 = 2131034173;
    public static final int c_ff3500 = 2131034174;
    public static final int c_fff1df = 2131034175;
    public static final int c_window_background = 2131034176;
    /**
     * Values are not contiguous: c_window_background is 2131034176 but primaryDark is 2131034759,
     * so no identifier can be computed from another by an offset.
     */
    public static final int primaryDark = 2131034759;
    /**
     * r1 to r7 take the consecutive values 2131034768 to 2131034774, but each should still be
     * reached through its own constant.
     */
    public static final int r1 = 2131034768;
    public static final int r2 = 2131034769;
    public static final int r3 = 2131034770;
    public static final int r4 = 2131034771;
    public static final int r5 = 2131034772;
    public static final int r6 = 2131034773;
    public static final int r7 = 2131034774;
    public static final int red = 2131034775;
    public static final int transparent = 2131034790;
    public static final int white = 2131034791;
}
