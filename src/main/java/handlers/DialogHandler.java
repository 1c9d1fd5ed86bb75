package handlers;

import android.app.Dialog;
import android.view.View;

/**
 * Mode 4: the cancel-subscription dialog's button labelled cancel, which only closes it.
 */
public final class DialogHandler implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public DialogHandler(int mode, Dialog dialog) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
