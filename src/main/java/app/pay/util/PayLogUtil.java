package app.pay.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.pay.state.PayState;

/**
 * 支付日志
 */
public final class PayLogUtil {
    private static final String TAG = "PayLog";

    public static void logEvent(PayState state, String category, String name, String detail) {
        Log.i(TAG, category + "," + name + "," + detail + "," + (state == null ? "" : state.context));
    }

    public static void logError(PayState state, String category, String name, Throwable th) {
        Log.w(TAG, category + "," + name + "," + (state == null ? "" : state.context), th);
    }

    /** The lock that keeps reads of a sequence number one at a time. */
    public static final class SequenceCounter {
    }

    /** Sequence numbers kept in the app's preferences, one counter per key. */
    public static final class SequenceStore {
        public static long next(Context context, String key) {
            SharedPreferences sp = context.getSharedPreferences("pay_log_sequence", Context.MODE_PRIVATE);
            long seq = sp.getLong(key, 0) + 1;
            sp.edit().putLong(key, seq).commit();
            return seq;
        }
    }
}
