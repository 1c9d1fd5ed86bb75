/*
 * Handles SingleSubscribeActivity's buy button (mode 0) and its login entry (any other mode). The
 * buy path throttles taps through the shared ClickGuard timestamp. It then shows the loading view,
 * calls checkAndPurchase and reports the click to UMReporter with the page name, source and
 * product id. The login path matches SingleSubscribeActionListener mode 1.
 */
package app.subscribe.callbacks;

import android.content.Context;
import android.view.View;

import com.xz.easyscanner.app.App;
import com.xz.easyscanner.module.reporter.UMReporter;
import com.xz.easyscanner.module.subscribe.AlipayLoginActivity;
import com.xz.easyscanner.module.subscribe.SingleSubscribeActivity;

import dialogs.DialogButtonListener;
import dialogs.PrivacyDialog;
import utils.ClickGuard;

public final class SingleSubscribeBuyClickListener implements View.OnClickListener {
    // 购买按钮(0)，登录(1)
    public final SingleSubscribeActivity activity;
    public final int mode;

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0: {
                final SingleSubscribeActivity activity = this.activity;
                boolean isFastClick;
                // Locking ClickGuard.class makes the read-compare-write of the static
                // lastClickTime one atomic step, because every caller of the guard shares that
                // timestamp.
                synchronized (ClickGuard.class) {
                    final long timeInterval = 500L;
                    long currentTime = System.currentTimeMillis();
                    // A tap within 500 ms of the last accepted one, boundary included, is dropped
                    // and leaves the timestamp untouched. With an accepted tap at 1000, a tap at
                    // 1400 is ignored and one at 1600 is accepted, so rapid tapping cannot push
                    // the window forward.
                    isFastClick = currentTime - ClickGuard.lastClickTime <= timeInterval;
                    if (!isFastClick) ClickGuard.lastClickTime = currentTime;
                }

                if (!isFastClick) {
                    activity.loadingView.showLoading();
                    activity.checkAndPurchase();
                    final String source = activity.from;
                    final int productId = activity.productIndex;
                    final String treasure = "single_product_page";
                    UMReporter.reportSubscribeClick(treasure, source, productId);
                }
                return;
            }
            default: {
                final SingleSubscribeActivity activity = this.activity;
                if (activity.loggedIn) return;
                // Both preference flags default to false; if either is true, login goes through
                // the privacy dialog first.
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
            }
        }
    }

    public SingleSubscribeBuyClickListener(final SingleSubscribeActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
