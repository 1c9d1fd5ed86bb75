package callback;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.material.tabs.TabLayout;
import com.xz.easyscanner.module.main.MainActivity;
import com.xz.easyscanner.module.main.StartActivity;

/**
 * One runnable whose type picks the action, in the style of UiTask. The runtime class of arg must
 * match that type, or the cast throws.
 */
public final class DeferredUiTask implements Runnable {
    public final int type;
    public final Object arg;

    public DeferredUiTask(int type, Object arg) {
        this.type = type;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (type == 8) {
            // CameraActivity: selects the tab of the category it was opened with.
            TabLayout.Tab tab = (TabLayout.Tab) arg;
            tab.select();
        } else if (type == 9) {
            // MainActivity's deferred start-up task: later starts run it after 1000 ms, not 3000.
            MainActivity activity = (MainActivity) arg;
            SharedPreferences.Editor editor = activity.getSharedPreferences("sp_app_configuration", Context.MODE_PRIVATE).edit();
            editor.putBoolean("sp_first_start_main", true);
            editor.apply();
        } else {
            // Type 10: StartActivity goes on to the home screen.
            StartActivity activity = (StartActivity) arg;
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
