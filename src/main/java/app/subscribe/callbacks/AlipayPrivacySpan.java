/*
 * Clickable text span that opens the privacy policy web page in WebViewActivity, titled with the
 * privacy_policy string. The login activity serves both as the launching context and for the title
 * lookup.
 */
package app.subscribe.callbacks;

import android.text.style.ClickableSpan;
import android.view.View;

import com.xz.easyscanner.R;
import com.xz.easyscanner.module.settings.WebViewActivity;
import com.xz.easyscanner.module.subscribe.AlipayLoginActivity;

public final class AlipayPrivacySpan extends ClickableSpan {
    public final AlipayLoginActivity activity;

    @Override
    public final void onClick(final View widget) {
        WebViewActivity.start(activity, "https://docs.example/easyscan/privacy_policy_cn.html", activity.getString(R.string.privacy_policy));
    }

    public AlipayPrivacySpan(final AlipayLoginActivity activity) {
        this.activity = activity;
    }
}
