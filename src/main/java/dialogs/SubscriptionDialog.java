/*
 * A non-cancelable dialog from dialog_subscription with a title, content text and two buttons. The
 * title and buttons are hidden when given empty text or a non-positive resource id. Each button's
 * click runs its optional listener and then dismisses. The constructor looks up all four views
 * before any setter can use them.
 */
package dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.xz.easyscanner.R;

import androidx.core.content.ContextCompat;

public final class SubscriptionDialog extends BaseDialog {

    public TextView titleView;
    public TextView contentView;
    public TextView positiveButton;
    public TextView negativeButton;
    public boolean titleVisible = true;

    @Override
    public final void setTitle(CharSequence text) {
        // Null or empty text hides the title instead of showing a blank line.
        if (text != null && text.length() > 0) {
            titleView.setText(text);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    /**
     * An id of 0 hides the button, but the click listener is still attached.
     */
    public final void setPositiveButton(int stringResId, final View.OnClickListener listener) {
        if (stringResId > 0) {
            positiveButton.setText(stringResId);
            positiveButton.setVisibility(View.VISIBLE);
        } else {
            positiveButton.setVisibility(View.GONE);
        }
        // Orange marks the positive choice; the negative button uses grey_500.
        positiveButton.setTextColor(ContextCompat.getColor(getContext(), R.color.orange));
        positiveButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
    }

    /**
     * Mirrors setPositiveButton; the listener runs before dismiss, so it still sees the dialog
     * open.
     */
    public final void setNegativeButton(int stringResId, final View.OnClickListener listener) {
        if (stringResId > 0) {
            negativeButton.setText(stringResId);
            negativeButton.setVisibility(View.VISIBLE);
        } else {
            negativeButton.setVisibility(View.GONE);
        }
        negativeButton.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_500));
        negativeButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
    }

    @Override
    public final void setTitle(int stringResId) {
        // Resource ids are positive, so 0 or below hides the title.
        if (stringResId > 0) {
            titleView.setText(stringResId);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    public SubscriptionDialog(Context context) {
        super(context, 0);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View contentView = inflater.inflate(R.layout.dialog_subscription, null);
        titleView = contentView.findViewById(R.id.titleTextView);
        this.contentView = contentView.findViewById(R.id.contentTextView);
        positiveButton = contentView.findViewById(R.id.positiveButton);
        negativeButton = contentView.findViewById(R.id.negativeButton);

        setContentView(contentView);

        // Called after setContentView so the window is sized with its content.
        applyWindowLayout();
    }
}
