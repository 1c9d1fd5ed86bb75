/*
 * Shows a loaded product on SingleSubscribeActivity from the UI thread. Mode 0 is used for server
 * data and only calls showProduct. Any other mode, used when SingleSubscribePayTask fell back to
 * the bundled asset, also shows the network error toast after rendering.
 */
package app.subscribe.callbacks;

import com.xz.easyscanner.module.subscribe.SingleSubscribeActivity;
import com.xz.easyscanner.module.subscribe.api.subsapibean.SingleProductBean;
import com.xz.easyscanner.utils.ToastUtilKt;

public final class SingleSubscribeProductTask implements Runnable {
    public final SingleSubscribeActivity activity;
    public final SingleProductBean product;
    public final int mode;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                final SingleSubscribeActivity activity = this.activity;
                final SingleProductBean bean = product;
                activity.showProduct(bean);
                return;
            }
            default: {
                final SingleSubscribeActivity activity = this.activity;
                final SingleProductBean bean = product;
                activity.showProduct(bean);
                // The toast comes after showProduct, so the fallback product is already on screen
                // when the error is reported.
                ToastUtilKt.showNetworkErrorToast(activity);
                return;
            }
        }
    }

    public SingleSubscribeProductTask(final SingleSubscribeActivity activity, final SingleProductBean product, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.product = product;
    }
}
