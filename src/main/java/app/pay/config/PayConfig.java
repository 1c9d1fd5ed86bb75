package app.pay.config;

/**
 * 支付配置: switches of the payment pieces. actNotCreatedFallback gives the default result when the
 * cashier activity was never created, instead of leaving the payer waiting.
 */
public final class PayConfig {
    private static final PayConfig INSTANCE = new PayConfig();

    public volatile boolean actNotCreatedFallback = true;

    public static PayConfig getInstance() {
        return INSTANCE;
    }
}
