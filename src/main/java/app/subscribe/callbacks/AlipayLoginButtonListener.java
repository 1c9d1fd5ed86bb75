/*
 * Handles clicks on AlipayLoginActivity's agreement toggle and login buttons. Mode 0 flips the
 * agreed flag. Mode 1 starts AlipayAuthTask mode 0 on the background executor when the user has
 * agreed. Otherwise it opens a consent dialog whose agree button is another instance of this class
 * in mode 2. Mode 2, like any other value, sets agreed, refreshes the view and starts the same
 * authorization, so consenting in the dialog leads straight into login.
 */
package app.subscribe.callbacks;

import android.view.View;
import android.widget.TextView;

import com.xz.easyscanner.R;
import com.xz.easyscanner.module.subscribe.AlipayLoginActivity;

import androidx.core.content.ContextCompat;
import dialogs.PrivacyPolicyTextSpan;
import dialogs.SubscriptionDialog;
import dialogs.UserTermsTextSpan;
import thread.ThreadHelper;
import util.ClickableSpanWrapper;

public final class AlipayLoginButtonListener implements View.OnClickListener {
    // 切换同意状态(0)，登录按钮(1)，同意并登录(2)
    public final AlipayLoginActivity activity;
    public final int mode;

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0: {
                activity.agreed = !activity.agreed;
                activity.refreshAgreeView();
                return;
            }
            case 1: {
                if (activity.agreed) {
                    ThreadHelper.executor.execute(new AlipayAuthTask(activity, 0));
                } else {
                    final SubscriptionDialog subscriptionDialog = new SubscriptionDialog(activity);
                    subscriptionDialog.setTitle(R.string.privacy_title);
                    subscriptionDialog.contentView.setVisibility(View.VISIBLE);
                    final TextView contentView = subscriptionDialog.contentView;
                    // The dialog text is five appended strings, with textColor and setClickSpan
                    // set right after the user-agreement and privacy strings; build() is called
                    // once, after the last append.
                    ClickableSpanWrapper t = new ClickableSpanWrapper(contentView);
                    t.append(subscriptionDialog.getContext().getString(R.string.bind_alipay_dialog_text_1));
                    t.append(subscriptionDialog.getContext().getString(R.string.privacy_content_2_user_agreement));
                    t.textColor = ContextCompat.getColor(subscriptionDialog.getContext(), R.color.r1);
                    t.setClickSpan(new UserTermsTextSpan(subscriptionDialog));
                    t.append(subscriptionDialog.getContext().getString(R.string.privacy_content_3));
                    t.append(subscriptionDialog.getContext().getString(R.string.privacy_content_4_privacy));
                    t.textColor = ContextCompat.getColor(subscriptionDialog.getContext(), R.color.r1);
                    t.setClickSpan(new PrivacyPolicyTextSpan(subscriptionDialog));
                    t.append(subscriptionDialog.getContext().getString(R.string.bind_alipay_dialog_text_2));
                    t.build();
                    // Cancel sits in the positive slot with a listener that does nothing, and
                    // agree-and-continue sits in the negative slot; whether either button closes
                    // the dialog is left to SubscriptionDialog.
                    subscriptionDialog.setPositiveButton(R.string.cancel, new AlipayLoginHintClickListener());
                    subscriptionDialog.setNegativeButton(R.string.agree_and_continue, new AlipayLoginButtonListener(activity, 2));
                    subscriptionDialog.show();
                }
                return;
            }
            default: {
                // Set to true rather than toggled, so agreeing from the dialog never turns consent
                // off.
                activity.agreed = true;
                activity.refreshAgreeView();
                ThreadHelper.executor.execute(new AlipayAuthTask(activity, 0));
                return;
            }
        }
    }

    public AlipayLoginButtonListener(final AlipayLoginActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
