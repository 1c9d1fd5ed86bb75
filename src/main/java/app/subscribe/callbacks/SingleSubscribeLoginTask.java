/*
 * Runs the Alipay login request and stores the OAID, selected by mode. Mode 0 posts the user id
 * and auth code to SubsApi.postAlipayLogin and hands the reply to AccountTask mode 2 on the UI
 * thread. An IOException shows the network error toast through SingleSubscribeNetworkTask mode 0.
 * Other modes store a non-empty OAID in sp_app_configuration under sp_oaid, then run UiTask mode
 * 4.
 */
package app.subscribe.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.xz.easyscanner.module.subscribe.SingleSubscribeActivity;
import com.xz.easyscanner.module.subscribe.api.SubsApi;
import com.xz.easyscanner.module.subscribe.api.subsapibean.AlipayLoginBean;

import callback.UiTask;
import thread.ThreadHelper;

import java.io.IOException;

/**
 * Fields are untyped and mode gives them meaning. Mode 0 runs in the background: owner is the
 * activity, text the OAID (the user id), payload the auth code. Other modes: owner an OaidHost,
 * text the OAID, payload a Context.
 */
public final class SingleSubscribeLoginTask implements Runnable {
    public final Object owner;
    public final String text;
    public final Object payload;
    public final int mode;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                final SingleSubscribeActivity activity = (SingleSubscribeActivity) this.owner;
                final String userId = text;
                final String authCode = (String) payload;
                try {
                    AlipayLoginBean bean = SubsApi.postAlipayLogin(userId, authCode);
                    // The reply's code is not checked here; the bean is passed on whatever its
                    // status.
                    ThreadHelper.runOnUiThread(new AccountTask(2, activity, bean, userId));
                } catch (IOException e) {
                    e.printStackTrace();
                    ThreadHelper.runOnUiThread(new SingleSubscribeNetworkTask(activity, 0));
                }

                return;
            }
            default: {
                final OaidHost activity = (OaidHost) owner;
                final String finalOaid = text;
                final Context context = (Context) this.payload;
                // A null or empty OAID is ignored, so nothing is stored or forwarded.
                if (!TextUtils.isEmpty(finalOaid)) {
                    String storedOaid = context.getSharedPreferences("sp_app_configuration", Context.MODE_PRIVATE).getString("sp_oaid", "");
                    // 仅在尚未保存过 OAID 时写入
                    if (TextUtils.isEmpty(storedOaid)) {
                        SharedPreferences.Editor editor = context.getSharedPreferences("sp_app_configuration", Context.MODE_PRIVATE).edit();
                        editor.putString("sp_oaid", finalOaid);
                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background, so a later read of sp_oaid in this process already sees
                        // the value.
                        editor.apply();

                        // UiTask mode 4 runs only on the first store; a later OAID, even a
                        // different one, neither overwrites the saved value nor triggers it.
                        ThreadHelper.execute(new UiTask(4, activity, finalOaid));
                    }
                }
                return;
            }
        }
    }

    public SingleSubscribeLoginTask(final Object owner, final String text, final Object payload, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.text = text;
        this.payload = payload;
    }
}
