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
            activity.section1Flag = DetailClickListener.toggle(activity.section1Flag, activity.binding.profileText, activity.binding.lineView1,
                    activity.binding.imageView1);
        } else {
            activity.section3Flag = DetailClickListener.toggle(activity.section3Flag, activity.binding.habitText, activity.binding.lineView3,
                    activity.binding.imageView3);
        }
    }
}
