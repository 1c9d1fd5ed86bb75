package callback;

import android.view.View;

import com.xz.easyscanner.module.main.WikiListDetailActivity;

/**
 * One click listener of the wiki detail whose type picks the section: 0 folds or unfolds the
 * profile, 1 the habit. Each section's flag is true while it is unfolded.
 */
public final class DetailActionClickListener implements View.OnClickListener {
    public final WikiListDetailActivity activity;
    public final int type;

    public DetailActionClickListener(WikiListDetailActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 0) {
            boolean unfolded = activity.section1Flag;
            activity.binding.profileText.setVisibility(unfolded ? View.GONE : View.VISIBLE);
            activity.binding.lineView1.setVisibility(unfolded ? View.GONE : View.VISIBLE);
            activity.binding.imageView1.setRotation(unfolded ? -90f : 0f);
            activity.section1Flag = !unfolded;
        } else {
            boolean unfolded = activity.section3Flag;
            activity.binding.habitText.setVisibility(unfolded ? View.GONE : View.VISIBLE);
            activity.binding.lineView3.setVisibility(unfolded ? View.GONE : View.VISIBLE);
            activity.binding.imageView3.setRotation(unfolded ? -90f : 0f);
            activity.section3Flag = !unfolded;
        }
    }
}
