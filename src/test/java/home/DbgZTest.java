package home;
import android.os.SystemClock;
import org.junit.Test;
import org.robolectric.Robolectric;
import com.xz.easyscanner.module.main.StartActivity;
public class DbgZTest extends HomeTestBase {
    @Test public void t() {
        prefs().edit().putBoolean("sp_agree_privacy", true).commit();
        System.out.println("DBG before " + SystemClock.uptimeMillis());
        org.robolectric.android.controller.ActivityController<StartActivity> c = Robolectric.buildActivity(StartActivity.class);
        c.create(); System.out.println("DBG create " + SystemClock.uptimeMillis());
        c.start().postCreate(null).resume(); System.out.println("DBG resume " + SystemClock.uptimeMillis());
        c.visible(); System.out.println("DBG visible " + SystemClock.uptimeMillis());
        System.out.println("DBG next " + org.robolectric.Shadows.shadowOf(c.get()).peekNextStartedActivity());
    }
}
