package logger;

import android.util.Log;

import java.util.Locale;

/**
 * The camera start's info log lines, plain or formatted.
 */
public final class CameraLogger {
    private CameraLogger() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void infoFormat(String tag, String format, Object... args) {
        Log.i(tag, String.format(Locale.US, format, args));
    }
}
