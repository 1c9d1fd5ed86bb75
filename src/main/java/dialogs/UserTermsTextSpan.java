/*
 * A clickable span that opens the user terms page in WebViewActivity, titled with the user_terms
 * string.
 */
package dialogs;

import android.text.style.ClickableSpan;
import android.view.View;

import com.xz.easyscanner.R;
import com.xz.easyscanner.module.settings.WebViewActivity;

public final class UserTermsTextSpan extends ClickableSpan {

    public final SubscriptionDialog dialog;

    public UserTermsTextSpan(SubscriptionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View widget) {
        // Reads both the context and the title from the dialog when tapped.
        WebViewActivity.start(dialog.getContext(), "https://www.app-docs.example/scanner/user_terms_cn.html", dialog.getContext().getString(R.string.user_terms));
    }
}
