/*
 * A clickable span that opens the VIP service page in WebViewActivity, titled with the vip_service
 * string.
 */
package dialogs;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.xz.easyscanner.R;
import com.xz.easyscanner.module.settings.WebViewActivity;

public final class VipServiceSpan extends ClickableSpan {

    /**
     * Holds the context given at creation, used when the span is tapped.
     */
    public final Context context;

    public VipServiceSpan(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View widget) {
        WebViewActivity.start(context, "https://www.app-docs.example/scanner/vip_service.html", context.getString(R.string.vip_service));
    }
}
