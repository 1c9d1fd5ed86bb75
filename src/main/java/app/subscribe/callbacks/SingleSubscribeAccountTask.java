/*
 * Two jobs for SingleSubscribeActivity, keyed by mode. Mode 0 fetches account info for the token
 * held in message and posts UiResultTask mode 2 to the UI thread on code 200. Other codes are
 * dropped silently. An IOException hands SingleSubscribePayTask mode 1, the single-product load,
 * to ThreadHelper.execute. Any other mode treats message as an error text and shows it as a short
 * toast, so that mode must run on the UI thread, as SingleSubscribePayTask posts it.
 */
package app.subscribe.callbacks;

import android.widget.Toast;

import com.xz.easyscanner.module.subscribe.SingleSubscribeActivity;
import com.xz.easyscanner.module.subscribe.api.SubsApi;
import com.xz.easyscanner.module.subscribe.api.subsapibean.AccountInfoBean;

import tasks.UiResultTask;
import thread.ThreadHelper;

import java.io.IOException;

public final class SingleSubscribeAccountTask implements Runnable {
    public final SingleSubscribeActivity activity;
    public final String message;
    public final int mode;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                final SingleSubscribeActivity activity = this.activity;
                final String token = message;
                try {
                    AccountInfoBean bean = SubsApi.getAccountInfo(token);
                    if (bean.getCode() == 200) {
                        ThreadHelper.runOnUiThread(new UiResultTask(2, activity, bean));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    ThreadHelper.execute(new SingleSubscribePayTask(activity, 1));
                }

                return;
            }
            default: {
                final SingleSubscribeActivity activity = this.activity;
                final String errorMsg = message;
                Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }

    public SingleSubscribeAccountTask(final SingleSubscribeActivity activity, final String message, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.message = message;
    }
}
