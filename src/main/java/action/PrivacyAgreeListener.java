package action;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import callback.DeferredUiTask;

import com.xz.easyscanner.module.main.StartActivity;

/**
 * Click listener of the consent dialog's button labelled privacy_agree (mode 5, StartActivity):
 * the button does what its label says, so it stores the consent and goes on to the home screen.
 */
public final class PrivacyAgreeListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public PrivacyAgreeListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        StartActivity activity = (StartActivity) target;
        SharedPreferences.Editor editor = activity.getSharedPreferences("sp_app_configuration", Context.MODE_PRIVATE).edit();
        editor.putBoolean("sp_agree_privacy", true);
        editor.apply();
        // Same step as a later launch takes after its delay.
        new DeferredUiTask(10, activity).run();
    }
}
