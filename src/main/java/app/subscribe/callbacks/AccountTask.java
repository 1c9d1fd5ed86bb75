package app.subscribe.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import android.widget.Toast;

import com.xz.easyscanner.R;
import com.xz.easyscanner.app.App;
import com.xz.easyscanner.module.subscribe.AlipayLoginActivity;
import com.xz.easyscanner.module.subscribe.SingleSubscribeActivity;
import com.xz.easyscanner.module.subscribe.api.SubsApi;
import com.xz.easyscanner.module.subscribe.api.subsapibean.AlipayLoginBean;
import com.xz.easyscanner.module.subscribe.api.subsapibean.AccountInfoBean;

import callback.UiTask;
import thread.ThreadHelper;

import java.io.IOException;

/**
 * One runnable whose type picks the action, in the style of UiTask. The runtime classes of arg1,
 * arg2 and arg3 must match that type, or the casts throw.
 */
public final class AccountTask implements Runnable {
    public final int type;

    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public AccountTask(int type, Object arg1, Object arg2, Object arg3) {
        this.type = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public void run() {
        if (type == 3) {
            OaidHost act = (OaidHost) arg1;
            AccountInfoBean accountInfoBean = (AccountInfoBean) arg2;
            String oaid = (String) arg3;
            act.getClass();
            // The stored membership follows the account that the backend keeps for this device id.
            SharedPreferences.Editor editor = App.instance.getSharedPreferences("sp_app_configuration", 0).edit();
            editor.putBoolean("sp_v_main", accountInfoBean.getData().isVip());
            editor.apply();
        } else if (type == 1) {
            // Background: the Alipay login page's login at the backend; UiTask type 1 shows the answer.
            AlipayLoginActivity act = (AlipayLoginActivity) arg1;
            String userId = (String) arg2;
            String authCode = (String) arg3;
            try {
                AlipayLoginBean bean = SubsApi.postAlipayLogin(userId, authCode);
                ThreadHelper.runOnUiThread(new UiTask(1, act, bean));
            } catch (IOException e) {
                e.printStackTrace();
                // Mode 1 shows the network-error toast on the UI thread.
                ThreadHelper.runOnUiThread(new AlipayAuthTask(act, 1));
            }
        } else if (type == 2) {
            // UI thread: the subscription page's own login answer; 200 logs the page in.
            SingleSubscribeActivity act = (SingleSubscribeActivity) arg1;
            AlipayLoginBean bean = (AlipayLoginBean) arg2;
            if (bean.getCode() == 200) {
                act.loggedIn = true;
                Toast.makeText(act, R.string.string_subscribe_succ, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(act, bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Type 4 (and any other): the OAID callback's work, the same as SingleSubscribeLoginTask's OAID mode.
            OaidHost host = (OaidHost) arg1;
            String oaid = (String) arg2;
            Context context = (Context) arg3;
            new SingleSubscribeLoginTask(host, oaid, context, 1).run();
        }
    }

}
