/*
 * Makes a piece of the About screen's text tappable; a tap opens WebViewActivity from the held
 * AboutActivity on the user agreement page.
 */
package settingspage;

import android.text.style.ClickableSpan;
import android.view.View;

import com.xz.easyscanner.R;
import com.xz.easyscanner.module.settings.AboutActivity;
import com.xz.easyscanner.module.settings.WebViewActivity;

/**
 * The About page's link on src_user_agreement: opens the user agreement page.
 */
public final class AboutAgreementSpan extends ClickableSpan {
    public final AboutActivity activity;

    public AboutAgreementSpan(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        // The last argument is the page title, read from the activity's string resources.
        WebViewActivity.start(activity, "https://www.docs.example/scanner/user_terms_cn.html", activity.getString(R.string.user_agreement));
    }
}
