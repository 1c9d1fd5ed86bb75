package settingspage;

import android.text.style.ClickableSpan;
import android.view.View;

import com.xz.easyscanner.R;
import com.xz.easyscanner.module.settings.AboutActivity;
import com.xz.easyscanner.module.settings.WebViewActivity;

/**
 * The About page's link on src_user_terms: opens the privacy policy page that the text names.
 */
public final class AboutPrivacyPolicySpan extends ClickableSpan {
    public final AboutActivity activity;

    public AboutPrivacyPolicySpan(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        WebViewActivity.start(activity, "https://www.docs.example/scanner/privacy_policy_cn.html", activity.getString(R.string.privacy_policy));
    }
}
