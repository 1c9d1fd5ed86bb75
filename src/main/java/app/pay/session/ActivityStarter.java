/*
 * Runnable that launches a payment intent, preferring the session's activity and falling back to
 * the state's context when the activity is null. If the launch throws, it logs and reports the
 * error, stores "scheme_failed" as the session result and notifies the shared lock, so a thread
 * waiting on that lock is released.
 */
package app.pay.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.pay.util.PayLogUtil;

/**
 * 开启Activity
 */
public final class ActivityStarter implements Runnable {
    public final PaySession session;
    public final Intent intent;
    public final Object lock;

    public ActivityStarter(PaySession session, Intent intent, Object lock) {
        this.session = session;
        this.intent = intent;
        this.lock = lock;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            Activity activity = this.session.activity;
            if (activity != null) {
                activity.startActivity(this.intent);
            } else {
                // Logged even though the context fallback may still succeed; if the context is
                // also null nothing is launched and no result is set.
                PayLogUtil.logEvent(this.session.state, "biz", "ErrActNull2", "");
                Context context = this.session.state.context;
                if (context != null) {
                    context.startActivity(this.intent);
                }
            }
        } catch (Throwable th) {
            PayLogUtil.logError(this.session.state, "biz", "ErrActEx2", th);
            PayErrorHandler.report(this.session.activity, this.session.state, "startActivityEx");
            Object obj = this.lock;
            // `notify` must be called while holding the lock's monitor, otherwise it throws
            // `IllegalMonitorStateException`.
            synchronized (obj) {
                try {
                    // The result is written before `notify` so the woken waiter reads the failure
                    // value.
                    this.session.result = "scheme_failed";
                    this.lock.notify();
                } catch (Throwable th2) {
                    PayLogUtil.logError(this.session.state, "biz", "BSAResultEx", th2);
                }
            }
        }
    }
}
