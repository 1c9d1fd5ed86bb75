package callback;

import com.xz.easyscanner.module.bean.WikiListBean;
import com.xz.easyscanner.module.main.WikiListActivity;
import com.xz.easyscanner.module.reporter.UMReporter;
import com.xz.easyscanner.module.subscribe.api.SubsApi;
import com.xz.easyscanner.module.subscribe.api.subsapibean.AccountInfoBean;

import java.io.IOException;

import thread.ThreadHelper;

/**
 * One background runnable whose mode picks the work, in the style of UiTask. The runtime class of
 * arg must match that mode, or the cast throws.
 */
public final class BackgroundTask implements Runnable {
    public final int mode;

    public final Object arg;

    public BackgroundTask(int mode, Object arg) {
        this.mode = mode;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (mode == 10) {
            WikiListActivity activity = (WikiListActivity) arg;
            // The asset is read here, off the main thread. UiTask type 0 fills the list on the main
            // thread.
            ThreadHelper.runOnUiThread(new UiTask(0, activity, WikiListBean.getWikiListBean()));
        } else if (mode == 11) {
            // After a paid result: reads the account of this user id and reports whether the payment
            // left it a continuing membership. Failures are only printed.
            String userId = (String) arg;
            try {
                AccountInfoBean bean = SubsApi.getAccountInfo(userId);
                if (bean.getCode() == 200) {
                    UMReporter.reportPaySuccessCyclePayment(bean.getData().isVip());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
