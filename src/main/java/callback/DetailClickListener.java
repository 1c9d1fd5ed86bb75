package callback;

import android.view.View;

import com.xz.easyscanner.module.main.WikiListDetailActivity;

/**
 * One click listener of the wiki detail whose type picks the action: 0 closes the screen, 1 folds
 * or unfolds the environment section, 2 the value section. Each section's flag is true while it is
 * unfolded.
 */
public final class DetailClickListener implements View.OnClickListener {
    public final WikiListDetailActivity activity;
    public final int type;

    public DetailClickListener(WikiListDetailActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 0) {
            activity.finish();
        } else if (type == 1) {
            activity.section2Flag = toggle(activity.section2Flag, activity.binding.environmentText, activity.binding.lineView2,
                    activity.binding.imageView2);
        } else {
            activity.section4Flag = toggle(activity.section4Flag, activity.binding.valueText, activity.binding.lineView4,
                    activity.binding.imageView4);
        }
    }

    /**
     * Folds an unfolded section (text and divider hidden, arrow turned) or unfolds a folded one,
     * and gives the section's new flag.
     */
    static boolean toggle(boolean unfolded, View text, View line, View arrow) {
        text.setVisibility(unfolded ? View.GONE : View.VISIBLE);
        line.setVisibility(unfolded ? View.GONE : View.VISIBLE);
        arrow.setRotation(unfolded ? -90f : 0f);
        return !unfolded;
    }
}
