package app.pay.context;

import android.content.Context;

import java.util.UUID;

/**
 * 支付上下文: the process-wide context of the payment pieces and the id that their reports carry.
 * The context is set by the one that starts a payment.
 */
public final class PayContext {
    private static final PayContext INSTANCE = new PayContext();

    public volatile Context context;
    private final String id = UUID.randomUUID().toString();

    public static PayContext getInstance() {
        return INSTANCE;
    }

    public String getId() {
        return id;
    }
}
