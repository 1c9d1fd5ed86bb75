package app.pay.info;

/**
 * 支付信息: the result strings of a payment, "resultStatus={..};memo={..};result={..}".
 */
public final class PayInfoBuilder {
    /** The result given when no cashier answers: cancelled by the user. */
    public static String defaultResult() {
        return "resultStatus={6001};memo={user cancelled};result={}";
    }
}
