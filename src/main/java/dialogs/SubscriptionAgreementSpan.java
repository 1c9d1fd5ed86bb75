/*
 * A clickable span that opens the subscription agreement page in WebViewActivity, titled with the
 * subscription_agreement string.
 */
package dialogs;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.xz.easyscanner.R;
import com.xz.easyscanner.module.settings.WebViewActivity;

public final class SubscriptionAgreementSpan extends ClickableSpan {

    /**
     * Used both to start the page and to read the title string.
     */
    public final Context context;

    public SubscriptionAgreementSpan(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View widget) {
        WebViewActivity.start(context, "https://www.app-docs.example/scanner/subscription_agreement.html", context.getString(R.string.subscription_agreement));
    }
}
