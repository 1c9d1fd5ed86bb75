/*
 * Shared setup for the home tests, each run on a 360 by 800 dp screen with HostRedirect pointing
 * api.example at the local SubscriptionServer. The helpers read the app's preferences, advance the
 * main looper's clock and check which activity was started next.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;

import com.xz.easyscanner.module.main.MainActivity;
import com.xz.easyscanner.utils.network.HostRedirect;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.SubscriptionServer;

/** A phone-sized screen, the app's preferences, and the backend stand-in in place of api.example. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public abstract class HomeTestBase {

    @Before
    public void useStandIns() throws Exception {
        // Runs before every test, so any call an activity makes to api.example goes to the address
        // start() returns.
        System.setProperty(HostRedirect.PROPERTY, "api.example=" + SubscriptionServer.start());
    }

    static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE; the file name must match the one the app writes, so
        // tests read and set the same values.
        return RuntimeEnvironment.getApplication().getSharedPreferences("sp_app_configuration", 0);
    }

    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void idleUntil(BooleanSupplier done) {
        // The 10 s limit is wall-clock time, while each pass advances the looper's own clock by 10
        // ms; a condition that never holds fails the assertion instead of looping forever.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < deadline);
            idleFor(10);
        }
    }

    /** Runs the main looper until `ms` after `since` (Robolectric's frames also move the clock). */
    static void idleUntilTime(long since, long ms) {
        // Idles only for the time that remains: with since 1000, ms 2999 and a clock already at
        // 1200, it idles 2799 ms.
        idleFor(since + ms - SystemClock.uptimeMillis());
    }

    static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The activity's next started screen, which must be of class expected. */
    static Intent next(Activity from, Class<?> expected) {
        // getNextStartedActivity removes the intent it returns, so successive calls check started
        // screens in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void assertPage(Activity from, String page, String title) {
        Intent intent = next(from, com.xz.easyscanner.module.settings.WebViewActivity.class);
        // The URL is the failure message, so a wrong page shows which page opened.
        assertTrue(intent.getStringExtra("web_url"), intent.getStringExtra("web_url").endsWith(page));
        assertEquals(title, intent.getStringExtra("web_title"));
    }
}
