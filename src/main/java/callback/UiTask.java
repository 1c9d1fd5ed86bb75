/*
 * One Runnable that does six unrelated jobs, chosen by type, with arg1 and arg2 cast to what that
 * job needs. 0 fills the wiki list adapter; 1 handles a login reply; 2 shows an error toast on the
 * login screen; 3 handles an account-info reply on the subscription screen; 4 fetches account
 * info; any other value runs one BulletLayout animation step. Arguments that don't match the type
 * throw ClassCastException.
 */
package callback;

import android.app.Activity;
import android.widget.Toast;

import com.xz.easyscanner.R;
import com.xz.easyscanner.module.bean.WikiListBean;
import com.xz.easyscanner.module.main.WikiListActivity;
import com.xz.easyscanner.module.main.WikiListAdapter;
import com.xz.easyscanner.module.subscribe.AlipayLoginActivity;
import com.xz.easyscanner.module.subscribe.SingleSubscribeActivity;
import com.xz.easyscanner.module.subscribe.api.SubsApi;
import com.xz.easyscanner.module.subscribe.api.subsapibean.AccountInfoBean;
import com.xz.easyscanner.module.subscribe.api.subsapibean.AlipayLoginBean;
import com.xz.easyscanner.ui.BulletLayout;

import java.io.IOException;

import app.subscribe.callbacks.AccountTask;
import app.subscribe.callbacks.OaidHost;
import thread.ThreadHelper;

public final class UiTask implements Runnable {
    public final int type;

    public final Object arg1;
    public final Object arg2;

    public UiTask(int type, Object arg1, Object arg2) {
        this.type = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public void run() {
        if (type == 0) {
            WikiListActivity activity = (WikiListActivity) arg1;
            WikiListBean wikiListBean = (WikiListBean) arg2;
            WikiListAdapter adapter = (WikiListAdapter) activity.binding.recyclerView.getAdapter();
            // A null or empty result, or a missing adapter, leaves the current list in place
            // instead of clearing it.
            if (wikiListBean != null && !wikiListBean.getPlantList().isEmpty() && adapter != null) {
                // The adapter takes the bean's list itself, and notifyDataSetChanged redraws every
                // row.
                adapter.items = wikiListBean.getPlantList();
                adapter.notifyDataSetChanged();
            }
        } else if (type == 1) {
            AlipayLoginActivity act = (AlipayLoginActivity) arg1;
            AlipayLoginBean bean = (AlipayLoginBean) arg2;
            act.getClass();
            // Code 200 means success; any other code shows the reply's message and keeps the
            // screen open.
            if (bean.getCode() == 200) {
                Toast.makeText(act, R.string.string_subscribe_succ, Toast.LENGTH_SHORT).show();
                // RESULT_OK is reported to the caller only when the starting intent set the
                // boolean login-source extra; otherwise the screen just finishes.
                if (act.getIntent().getBooleanExtra("is_from_vivo_login", false)) {
                    act.setResult(Activity.RESULT_OK);
                }
                act.finish();
            } else {
                Toast.makeText(act, bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (type == 2) {
            AlipayLoginActivity act = (AlipayLoginActivity) arg1;
            String msg = (String) arg2;
            act.getClass();
            Toast.makeText(act, msg, Toast.LENGTH_SHORT).show();
        } else if (type == 3) {
            SingleSubscribeActivity act = (SingleSubscribeActivity) arg1;
            AccountInfoBean infoBean = (AccountInfoBean) arg2;
            final int customPermissionDialogStyle = SingleSubscribeActivity.defaultValue;
            act.getClass();
            if (infoBean.getCode() == 200) {
                // With code 200, a non-null linked account goes straight to payment; without one,
                // loading is hidden and the user is sent to the login screen.
                if (infoBean.getData().getAlipayAccount() != null) {
                    act.startPayment();
                } else {
                    act.loadingView.hideLoading();
                    Toast.makeText(act, act.getString(R.string.string_subscribe_login_reminder), Toast.LENGTH_SHORT).show();
                    AlipayLoginActivity.start(act, true);
                }
            } else {
                // A non-200 code only hides the loading view, with no message.
                act.loadingView.hideLoading();
            }
        } else if (type == 4) {
            OaidHost act = (OaidHost) arg1;
            String oaid = (String) arg2;
            act.getClass();
            try {
                // An IOException is only printed. A reply with code 200 is handed to
                // ThreadHelper.runOnUiThread as AccountTask 3, and other codes are dropped
                // silently.
                AccountInfoBean accountInfoBean = SubsApi.getAccountInfo(oaid);
                if (accountInfoBean.getCode() == 200) {
                    ThreadHelper.runOnUiThread(new AccountTask(3, act, accountInfoBean, oaid));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Every type other than 0 to 4, including negative ones, lands here.
            BulletLayout.AnimTask.runStep((BulletLayout) arg1, (BulletLayout.AnimTask) arg2);
        }
    }

}
