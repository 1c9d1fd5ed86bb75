/*
 * Click listener that does nothing, used as the Cancel button of the Alipay login consent dialog.
 */
package app.subscribe.callbacks;

import android.view.View;

public final class AlipayLoginHintClickListener implements View.OnClickListener {

    @Override
    public final void onClick(final View view) {
        // 不做任何处理
    }
}
