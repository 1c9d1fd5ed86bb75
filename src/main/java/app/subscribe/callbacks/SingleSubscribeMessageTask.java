/*
 * Shows the given message as a short toast on SingleSubscribeActivity. Both branches of the switch
 * do the same thing, so the mode value, 0 from the product fetch or 1 from the auth-info fetch,
 * changes nothing. It must run on the UI thread, and its callers post it there with
 * ThreadHelper.runOnUiThread.
 */
package app.subscribe.callbacks;

import android.widget.Toast;

import com.xz.easyscanner.module.subscribe.SingleSubscribeActivity;

public final class SingleSubscribeMessageTask implements Runnable {
    public final SingleSubscribeActivity activity;
    public final String message;
    public final int mode;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                final SingleSubscribeActivity activity = this.activity;
                final String errorMsg = message;
                Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                final SingleSubscribeActivity activity = this.activity;
                final String errorMsg = message;
                Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public SingleSubscribeMessageTask(final SingleSubscribeActivity activity, final String message, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.message = message;
    }
}
