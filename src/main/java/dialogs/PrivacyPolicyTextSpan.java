/*
 * A clickable span that opens the privacy policy page in WebViewActivity, titled with the
 * privacy_policy string.
 */
package dialogs;

import android.text.style.ClickableSpan;
import android.view.View;

import com.xz.easyscanner.R;
import com.xz.easyscanner.module.settings.WebViewActivity;

public final class PrivacyPolicyTextSpan extends ClickableSpan {

    public final SubscriptionDialog dialog;

    public PrivacyPolicyTextSpan(SubscriptionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View widget) {
        // Both the page start and the title string use the dialog's context, so it must still be
        // alive.
        WebViewActivity.start(dialog.getContext(), "https://www.app-docs.example/scanner/privacy_policy_cn.html", dialog.getContext().getString(R.string.privacy_policy));
    }
}
