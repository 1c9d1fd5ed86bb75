package listener;

import android.app.Activity;
import android.view.View;

/**
 * Closes the screen it was given. Mode 5 is the consent dialog's button labelled privacy_refuse
 * (StartActivity, the only screen, so the app closes and opens nothing); mode 6 is
 * WikiListActivity's back button.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ActivityClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        Activity activity = (Activity) target;
        activity.finish();
    }
}
