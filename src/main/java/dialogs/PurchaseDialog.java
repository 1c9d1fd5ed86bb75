/*
 * A cancelable, full-width dialog pinned to the bottom of the screen, built from dialog_purchase.
 * Its title becomes a notice built by ClickableSpanWrapper, in which the vip_service and
 * subscription_agreement phrases are colored blue and open their pages. The close button runs an
 * optional closeListener and then dismisses. A tap on the container also dismisses.
 */
package dialogs;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xz.easyscanner.R;

import util.ClickableSpanWrapper;

public final class PurchaseDialog extends BaseDialog {

    public static final int defaultMode = 0;

    public RelativeLayout container;
    public ImageView closeButton;
    public TextView titleView;
    public TextView messageView;
    /**
     * May stay null; when set, it runs before the dialog is dismissed.
     */
    public View.OnClickListener closeListener;

    public PurchaseDialog(Context context) {
        // Unlike the themed BaseDialog constructor, this one leaves the dialog cancelable.
        super(context);
        setCancelable(true);
        Context dialogContext = getContext();
        LayoutInflater inflater = LayoutInflater.from(dialogContext);
        View contentView = inflater.inflate(R.layout.dialog_purchase, null);
        closeButton = contentView.findViewById(R.id.closeButton);
        container = contentView.findViewById(R.id.container);
        titleView = contentView.findViewById(R.id.title);
        messageView = contentView.findViewById(R.id.message);
        // Builds the notice text with clickable links to the service terms
        ClickableSpanWrapper spanProducer = new ClickableSpanWrapper(titleView);
        // Keep this order: each textColor and setClickSpan comes right after the phrase it is
        // meant for, and build comes last.
        spanProducer.append(dialogContext.getString(R.string.by_subscription));
        spanProducer.append(dialogContext.getString(R.string.vip_service));
        spanProducer.textColor = dialogContext.getColor(R.color.colorBlue);
        spanProducer.setClickSpan(new VipServiceSpan(dialogContext));
        spanProducer.append(dialogContext.getString(R.string.and));
        spanProducer.append(dialogContext.getString(R.string.subscription_agreement));
        spanProducer.textColor = dialogContext.getColor(R.color.colorBlue);
        spanProducer.setClickSpan(new SubscriptionAgreementSpan(dialogContext));
        spanProducer.build();
        setContentView(contentView);
        Window window = getWindow();
        // Zero padding, unlike applyWindowLayout, so the panel reaches both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        closeButton.setOnClickListener(v -> {
            if (closeListener != null) {
                closeListener.onClick(v);
            }
            dismiss();
        });
        // The container covers the content area, so a tap on it closes the dialog without calling
        // closeListener.
        container.setOnClickListener(v -> dismiss());
    }
}
