package actions;

import android.app.Dialog;
import android.view.View;

/**
 * Mode 4: the "I know" button of a message dialog, which only closes it.
 */
public final class DialogAction implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public DialogAction(int mode, Dialog dialog) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
