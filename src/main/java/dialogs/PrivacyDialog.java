/*
 * A non-cancelable dialog that inflates dialog_privacy, keeps its message view and closes when the
 * confirm button is tapped.
 */
package dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.xz.easyscanner.R;

public final class PrivacyDialog extends BaseDialog {

    public static final int defaultMode = 0;

    public TextView messageView;
    public View confirmButton;

    public PrivacyDialog(Context context) {
        super(context, 0);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View contentView = inflater.inflate(R.layout.dialog_privacy, null);
        messageView = contentView.findViewById(R.id.messageTextView);

        setContentView(contentView);

        // Must follow setContentView so the window holds the content it sizes.
        applyWindowLayout();

        // The dialog's findViewById only works once content is set.
        confirmButton = findViewById(R.id.confirmButton);
        confirmButton.setOnClickListener(v -> dismiss());
    }
}
