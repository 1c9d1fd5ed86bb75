/*
 * Runs the Alipay authorization for AlipayLoginActivity, chosen by mode. Mode 0 fetches auth info
 * from SubsApi and passes it to the Alipay SDK's authV2 call. It then hands the resulting map to
 * the activity's handler. A non-200 reply that carries a message shows that message through UiTask
 * on the UI thread. An IOException posts this class again with mode 2, and every mode other than 0
 * only shows the network error toast.
 */
package app.subscribe.callbacks;

import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.xz.easyscanner.module.subscribe.AlipayLoginActivity;
import com.xz.easyscanner.module.subscribe.api.SubsApi;
import com.xz.easyscanner.module.subscribe.api.subsapibean.AlipayAuthInfoBean;
import com.xz.easyscanner.utils.ToastUtilKt;

import callback.UiTask;
import thread.ThreadHelper;

import java.io.IOException;
import java.util.Map;

public final class AlipayAuthTask implements Runnable {
    public final AlipayLoginActivity activity;
    public final int mode;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                final AlipayLoginActivity activity = this.activity;
                try {
                    AlipayAuthInfoBean bean = SubsApi.getAlipayAuthInfo();
                    // Only code 200 counts as success; any other code with an empty message is
                    // dropped without user feedback.
                    if (bean.getCode() == 200) {
                        String authInfo = bean.getData();
                        AuthTask authTask = new AuthTask(activity);
                        // authV2 blocks until the Alipay flow returns, so mode 0 has to run on a
                        // worker thread; true asks the SDK to show its own loading indicator.
                        Map<String, String> result = authTask.authV2(authInfo, true);

                        Message msg = new Message();
                        // what 2 tags an authorization result, so the activity's handler can tell
                        // it apart from other messages.
                        msg.what = 2;
                        msg.obj = result;
                        activity.handler.sendMessage(msg);
                    } else {
                        String errorMsg = bean.getMsg();
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ThreadHelper.runOnUiThread(new UiTask(2, activity, errorMsg));
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Mode 2 has no case of its own; it falls to default and shows the network
                    // error toast on the UI thread.
                    ThreadHelper.runOnUiThread(new AlipayAuthTask(activity, 2));
                }

                return;
            }
            case 1: {
                final AlipayLoginActivity activity = this.activity;
                ToastUtilKt.showNetworkErrorToast(activity);
                return;
            }
            default: {
                final AlipayLoginActivity activity = this.activity;
                ToastUtilKt.showNetworkErrorToast(activity);
                return;
            }
        }
    }

    public AlipayAuthTask(final AlipayLoginActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
