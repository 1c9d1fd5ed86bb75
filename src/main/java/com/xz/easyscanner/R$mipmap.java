/*
 * Holds four mipmap identifiers, ic_launcher to ic_launcher_round, with the consecutive values
 * 2131558400 to 2131558403.
 */
package com.xz.easyscanner;

public final class R$mipmap {
    public static final int ic_launcher = 2131558400;
    public static final int ic_launcher_background = 2131558401;
    public static final int ic_launcher_foreground = 2131558402;
    public static final int ic_launcher_round = 2131558403;
}
