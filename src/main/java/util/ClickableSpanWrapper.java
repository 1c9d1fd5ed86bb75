package util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Builds a TextView's text from pieces; setClickSpan makes the last piece a link in textColor.
 * build() puts the text into the view.
 */
public final class ClickableSpanWrapper {
    public final TextView textView;
    public final SpannableStringBuilder builder = new SpannableStringBuilder();
    public int textColor;
    public int pieceStart;

    public ClickableSpanWrapper(TextView textView) {
        this.textView = textView;
    }

    public void append(CharSequence text) {
        pieceStart = builder.length();
        builder.append(text);
    }

    public void setClickSpan(ClickableSpan span) {
        builder.setSpan(span, pieceStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Set after the link, so the link is drawn in textColor.
        builder.setSpan(new ForegroundColorSpan(textColor), pieceStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void build() {
        textView.setText(builder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
