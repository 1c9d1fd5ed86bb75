/*
 * Stand-in for the Umeng common SDK's debug log helper, which no registry serves: makeUrl gives
 * the text that its caller appends as a link (here the text itself, "null" for none).
 */
package com.umeng.commonsdk.debug;

public final class UMLogUtils {
    private UMLogUtils() {
    }

    public static String makeUrl(String url) {
        return String.valueOf(url);
    }
}
