/*
 * Passes the camera's info messages straight to Android's info log.
 */
package logger;

import android.util.Log;

/**
 * The camera's log.
 */
public final class Logger {
    private Logger() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
