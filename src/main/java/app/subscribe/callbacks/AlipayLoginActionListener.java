/*
 * Click listener for AlipayLoginActivity. Mode 0 acts as the back button, and any other mode flips
 * the activity's agreed flag and redraws the agreement indicator so that the view matches the
 * flag.
 */
package app.subscribe.callbacks;

import android.view.View;

import com.xz.easyscanner.module.subscribe.AlipayLoginActivity;

public final class AlipayLoginActionListener implements View.OnClickListener {
    // 返回(0)，切换同意状态(其他)
    public final AlipayLoginActivity activity;
    public final int mode;

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0: {
                activity.onBackPressed();
                return;
            }
            default: {
                activity.agreed = !activity.agreed;
                activity.refreshAgreeView();
                return;
            }
        }
    }

    public AlipayLoginActionListener(final AlipayLoginActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
