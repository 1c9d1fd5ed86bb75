package app.pay.state;

import android.content.Context;

/**
 * 支付状态: the context a payment runs in, whether its cashier activity was created, and whether
 * its result was forced (the default result given for a cashier that never came up).
 */
public final class PayState {
    public final Context context;
    public volatile boolean activityCreated;
    public volatile boolean resultForced;

    public PayState(Context context) {
        this.context = context;
    }
}
