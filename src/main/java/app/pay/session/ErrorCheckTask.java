/*
 * Runnable that checks whether the payment activity was created. If not, it logs that. When the
 * config's fallback switch is also on, it marks the result as forced and delivers the default
 * result through the callback, which wakes the thread waiting for a result.
 */
package app.pay.session;

import app.pay.config.PayConfig;
import app.pay.info.PayInfoBuilder;
import app.pay.state.PayState;
import app.pay.util.PayLogUtil;

import com.alipay.sdk.app.APayEntranceActivity;

/**
 * 异常检查任务
 */
public final class ErrorCheckTask implements Runnable {
    public final PaySession session;
    public final APayEntranceActivity.a_2 callback;

    public ErrorCheckTask(PaySession session, ResultCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PayState state = this.session.state;
        // A null state skips the check, so nothing is logged or delivered.
        if (state != null && !state.activityCreated) {
            PayLogUtil.logEvent(state, "biz", "ErrActNotCreated", "");
            if (PayConfig.getInstance().actNotCreatedFallback) {
                this.session.state.resultForced = true;
                this.callback.a(PayInfoBuilder.defaultResult());
            }
        }
    }
}
