package tasks;

import com.xz.easyscanner.module.subscribe.SingleSubscribeActivity;
import com.xz.easyscanner.module.subscribe.api.subsapibean.AccountInfoBean;

/**
 * One runnable whose type picks the action, run on the UI thread with a result from the
 * background. Type 2: the subscription page takes the account that was read, which is logged in
 * once an Alipay account is bound to it.
 */
public final class UiResultTask implements Runnable {
    public final int type;

    public final Object arg1;
    public final Object arg2;

    public UiResultTask(int type, Object arg1, Object arg2) {
        this.type = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public void run() {
        if (type == 2) {
            SingleSubscribeActivity act = (SingleSubscribeActivity) arg1;
            AccountInfoBean bean = (AccountInfoBean) arg2;
            act.loggedIn = bean.getData() != null && bean.getData().getAlipayAccount() != null;
        }
    }
}
