/*
 * Logs an error report as a biz ErrReport event, adding |noAct to the reason when the activity is
 * null.
 */
package app.pay.session;

import android.app.Activity;

import app.pay.state.PayState;
import app.pay.util.PayLogUtil;

/**
 * 错误上报
 */
public final class PayErrorHandler {
    public static void report(Activity activity, PayState state, String reason) {
        PayLogUtil.logEvent(state, "biz", "ErrReport", reason + (activity == null ? "|noAct" : ""));
    }
}
