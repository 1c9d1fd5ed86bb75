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
            boolean unfolded = activity.section2Flag;
            activity.binding.environmentText.setVisibility(unfolded ? View.GONE : View.VISIBLE);
            activity.binding.lineView2.setVisibility(unfolded ? View.GONE : View.VISIBLE);
            activity.binding.imageView2.setRotation(unfolded ? -90f : 0f);
            activity.section2Flag = !unfolded;
        } else {
            boolean unfolded = activity.section4Flag;
            activity.binding.valueText.setVisibility(unfolded ? View.GONE : View.VISIBLE);
            activity.binding.lineView4.setVisibility(unfolded ? View.GONE : View.VISIBLE);
            activity.binding.imageView4.setRotation(unfolded ? -90f : 0f);
            activity.section4Flag = !unfolded;
        }
    }
}
