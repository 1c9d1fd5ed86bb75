package app.pay.session;

import android.app.Activity;

import app.pay.state.PayState;

/**
 * 支付会话: one payment, from the activity that asks for it to the result string that its
 * callbacks leave in result.
 */
public final class PaySession {
    public final Activity activity;
    public final PayState state;
    // Written by the callback on the main thread and read by the waiting payer.
    public volatile String result;

    public PaySession(Activity activity) {
        this.activity = activity;
        this.state = new PayState(activity);
    }
}
