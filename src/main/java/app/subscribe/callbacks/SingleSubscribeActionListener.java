/*
 * Click listener for SingleSubscribeActivity. Mode 0 goes back, and any mode above 1 flips the
 * agreed flag and updates the icon. Mode 1 does nothing once the user is logged in. Otherwise it
 * reads two flags from the sp_app_configuration preferences. If either is true, it shows a
 * cancelable PrivacyDialog whose confirm button runs DialogButtonListener mode 4; if neither is,
 * it opens AlipayLoginActivity directly. SingleSubscribeBuyClickListener repeats this login logic,
 * so the two must change together.
 */
package app.subscribe.callbacks;

import android.content.Context;
import android.view.View;

import com.xz.easyscanner.app.App;
import com.xz.easyscanner.module.subscribe.AlipayLoginActivity;
import com.xz.easyscanner.module.subscribe.SingleSubscribeActivity;

import dialogs.DialogButtonListener;
import dialogs.PrivacyDialog;

public final class SingleSubscribeActionListener implements View.OnClickListener {
    public final SingleSubscribeActivity activity;
    // 返回(0)，登录(1)，切换同意状态(2)
    public final int mode;

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0: {
                activity.onBackPressed();
                return;
            }
            case 1: {
                final SingleSubscribeActivity activity = this.activity;
                if (activity.loggedIn) return;
                // Both flags default to false when missing, so on a fresh install the dialog is
                // skipped and the login page opens at once.
                boolean showDialog = App.instance.getSharedPreferences("sp_app_configuration", Context.MODE_PRIVATE).getBoolean("sp_v_main", false) ||
                        App.instance.getSharedPreferences("sp_app_configuration", Context.MODE_PRIVATE).getBoolean("sp_test_vip", false);
                if (showDialog) {
                    final PrivacyDialog privacyDialog = new PrivacyDialog(activity);
                    privacyDialog.confirmButton.setOnClickListener(new DialogButtonListener(activity, privacyDialog, 4));
                    privacyDialog.setCancelable(true);
                    privacyDialog.show();
                } else {
                    AlipayLoginActivity.start(activity, false);
                }
                return;
            }
            default: {
                final SingleSubscribeActivity activity = this.activity;
                activity.agreed = !activity.agreed;
                activity.updateAgreementIcon();
            }
        }
    }

    public SingleSubscribeActionListener(final SingleSubscribeActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
