package dialogs;

import android.view.View;

import com.xz.easyscanner.R;
import com.xz.easyscanner.module.main.MainActivity;
import com.xz.easyscanner.module.subscribe.AlipayLoginActivity;
import com.xz.easyscanner.module.subscribe.SingleSubscribeActivity;
import com.xz.easyscanner.module.settings.WebViewActivity;

/**
 * One click listener for the buttons of the app's dialogs; mode picks the action. The runtime
 * classes of activity and dialog must match that mode, or the casts throw.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final Object activity;
    public final Object dialog;
    public final int mode;

    public DialogButtonListener(Object activity, Object dialog, int mode) {
        this.activity = activity;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        if (mode == 2) {
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.getClass();
            // The renewal is ended where it was agreed to: the page opened here tells how.
            WebViewActivity.start(mainActivity, "https://www.docs.example/scanner/cancel_subscription_cn.html",
                    mainActivity.getString(R.string.string_cancel_sub));
        } else if (mode == 3) {
            // PurchaseDialog's agree button: agree, then go on with the purchase (the dialog closes
            // itself).
            SingleSubscribeActivity act = (SingleSubscribeActivity) activity;
            act.agreed = true;
            act.updateAgreementIcon();
            act.loadingView.showLoading();
            act.checkAndPurchase();
        } else if (mode == 4) {
            // PrivacyDialog's confirm button on the subscription page: close it and open the login.
            SingleSubscribeActivity act = (SingleSubscribeActivity) activity;
            ((PrivacyDialog) dialog).dismiss();
            AlipayLoginActivity.start(act, false);
        }
    }

}
