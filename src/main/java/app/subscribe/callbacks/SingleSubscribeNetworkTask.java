/*
 * Network and UI steps for SingleSubscribeActivity, chosen by mode; the network modes post UI-only
 * modes of this class back as follow-ups. Mode 1 fetches account info for the stored user id and
 * hands it to UiTask mode 3. On IOException it hides the loading view through mode 3. Mode 2 runs
 * the Alipay authorization as AlipayAuthTask mode 0 does, sending the result map as handler
 * message 2 and falling back to mode 4 on IOException. Modes 0 and 4, like any other value, show
 * the network error toast.
 */
package app.subscribe.callbacks;

import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.xz.easyscanner.module.subscribe.SingleSubscribeActivity;
import com.xz.easyscanner.module.subscribe.api.SubsApi;
import com.xz.easyscanner.module.subscribe.api.subsapibean.AccountInfoBean;
import com.xz.easyscanner.module.subscribe.api.subsapibean.AlipayAuthInfoBean;
import com.xz.easyscanner.utils.ToastUtilKt;

import callback.UiTask;
import thread.ThreadHelper;
import util.AccountHelper;

import java.io.IOException;
import java.util.Map;

public final class SingleSubscribeNetworkTask implements Runnable {
    public final SingleSubscribeActivity activity;
    public final int mode;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                final SingleSubscribeActivity activity = this.activity;
                ToastUtilKt.showNetworkErrorToast(activity);
                return;
            }
            case 1: {
                final SingleSubscribeActivity activity = this.activity;
                try {
                    AccountInfoBean bean = SubsApi.getAccountInfo(AccountHelper.getUserId(activity));
                    // Unlike the auth path, this bean is forwarded without checking its code.
                    ThreadHelper.runOnUiThread(new UiTask(3, activity, bean));
                } catch (IOException e) {
                    // Mode 3 only hides the loading view; no toast is shown for this failure.
                    ThreadHelper.runOnUiThread(new SingleSubscribeNetworkTask(activity, 3));
                    e.printStackTrace();
                }
                return;
            }
            case 2: {
                final SingleSubscribeActivity activity = this.activity;
                try {
                    AlipayAuthInfoBean bean = SubsApi.getAlipayAuthInfo();
                    if (bean.getCode() == 200) {
                        String authInfo = bean.getData();
                        AuthTask authTask = new AuthTask(activity);
                        // authV2 blocks until the Alipay flow finishes, so mode 2 has to run on a
                        // worker thread.
                        Map<String, String> result = authTask.authV2(authInfo, true);

                        Message msg = new Message();
                        msg.what = 2;
                        msg.obj = result;
                        activity.handler.sendMessage(msg);
                    } else {
                        String errorMsg = bean.getMsg();
                        if (!TextUtils.isEmpty(errorMsg)) {
                            // A non-200 reply with an empty message is dropped without feedback.
                            ThreadHelper.runOnUiThread(new SingleSubscribeMessageTask(activity, errorMsg, 1));
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    ThreadHelper.runOnUiThread(new SingleSubscribeNetworkTask(activity, 4));
                }
                return;
            }
            case 3: {
                activity.loadingView.hideLoading();
                return;
            }
            default: {
                final SingleSubscribeActivity activity = this.activity;
                ToastUtilKt.showNetworkErrorToast(activity);
                return;
            }
        }
    }

    public SingleSubscribeNetworkTask(final SingleSubscribeActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
