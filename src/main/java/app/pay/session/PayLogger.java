package app.pay.session;

import android.util.Log;

import java.util.Locale;

/**
 * Info log lines, plain or formatted.
 */
public final class PayLogger {
    private PayLogger() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void infoFormat(String tag, String format, Object... args) {
        Log.i(tag, String.format(Locale.US, format, args));
    }
}
