/*
 * Clickable span on the subscription page that opens the vip_service web page in WebViewActivity.
 * The page is titled with the privacy_content_9 string, looked up through the activity.
 */
package app.subscribe.callbacks;

import android.text.style.ClickableSpan;
import android.view.View;

import com.xz.easyscanner.R;
import com.xz.easyscanner.module.settings.WebViewActivity;
import com.xz.easyscanner.module.subscribe.SingleSubscribeActivity;

public final class VipServiceSpan extends ClickableSpan {
    public final SingleSubscribeActivity activity;

    @Override
    public final void onClick(final View widget) {
        WebViewActivity.start(activity, "https://docs.example/easyscan/vip_service.html", activity.getString(R.string.privacy_content_9));
    }

    public VipServiceSpan(final SingleSubscribeActivity activity) {
        this.activity = activity;
    }
}
