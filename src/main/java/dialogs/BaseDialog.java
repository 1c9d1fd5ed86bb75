/*
 * A Dialog base that removes the title bar, makes the window background transparent and keeps show
 * and dismiss from acting on a finishing or destroyed Activity. Both constructors call
 * setupWindow. Subclasses call applyWindowLayout after setContentView to make the window full
 * width, with padding on every side taken from a dimension resource.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.xz.easyscanner.R;
import com.xz.easyscanner.app.App;

public class BaseDialog extends Dialog {

    /**
     * Window attributes captured in setupWindow; height and gravity are written to them after
     * setAttributes has run.
     */
    public WindowManager.LayoutParams layoutParams;

    /**
     * Width fills the parent and height wraps the content.
     */
    public final void applyWindowLayout() {
        int padding = (int) App.instance.getResources().getDimension(R.dimen.dialog_corner_padding);
        Window window = getWindow();
        window.getDecorView().setPadding(padding, padding, padding, padding);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    public BaseDialog(Context context) {
        super(context);
        setupWindow();
    }

    /**
     * Builds a dialog that back press and outside taps cannot cancel.
     */
    public BaseDialog(Context context, int theme) {
        super(context, false, (OnCancelListener) null);
        setupWindow();
    }

    public final void setupWindow() {
        // Window features must be requested before any content is set, so this runs from the
        // constructors.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = getWindow();
        layoutParams = window.getAttributes();
        layoutParams.alpha = 1f;
        window.setAttributes(layoutParams);
        if (layoutParams != null) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
        }
    }

    @Override
    public final void dismiss() {
        // With no context, or an Activity that is finishing or destroyed, dismiss returns without
        // doing anything.
        Context ctx = getContext();
        if (ctx == null) return;
        if (ctx instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        // Dismisses only while showing, so repeated calls are harmless.
        if (isShowing()) {
            super.dismiss();
        }
    }

    @Override
    public final void show() {
        // Showing on a dead Activity window would fail, so that case is skipped.
        if (getContext() != null && getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (activity.isDestroyed() || activity.isFinishing()) return;
        }
        super.show();
    }
}
