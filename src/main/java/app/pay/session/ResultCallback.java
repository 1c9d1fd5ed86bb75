/*
 * Hands a result string to a thread blocked on the shared lock: it stores the result in the
 * session, then wakes one waiter while holding the lock.
 */
package app.pay.session;

import app.pay.util.PayLogUtil;

import com.alipay.sdk.app.APayEntranceActivity;

/**
 * 结果回调
 */
public final class ResultCallback implements APayEntranceActivity.a_2 {
    public final PaySession session;
    public final Object lock;

    public ResultCallback(PaySession session, Object lock) {
        this.session = session;
        this.lock = lock;
    }

    @Override
    public final void a(String result) {
        // Set before notifying so the waiter sees this value as soon as it wakes.
        this.session.result = result;
        Object obj = this.lock;
        synchronized (obj) {
            try {
                this.lock.notify();
            } catch (Throwable th) {
                PayLogUtil.logError(this.session.state, "biz", "BSAResultEx", th);
            }
        }
    }
}
