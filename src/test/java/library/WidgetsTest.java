/*
 * Drives three custom views under Robolectric. BulletLayout's bullets are measured and laid out,
 * then watched as a timer moves them across. MarqueeTextView's fixed text settings are read back,
 * and ProgressLoading's animation is checked against showing and hiding. idleUntil ties the
 * timer's work to the test by running the main looper in a loop until a condition holds.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.xz.easyscanner.R;
import com.xz.easyscanner.ui.BulletLayout;
import com.xz.easyscanner.ui.MarqueeTextView;
import com.xz.easyscanner.ui.ProgressLoading;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * Polls rather than idling once, because steps keep arriving from a timer; each pass drains
     * the main looper and sleeps briefly, failing after ten seconds.
     */
    private static void idleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(5); } catch (InterruptedException e) { }
        }
    }

    @Test
    public void bulletsStartOffTheRightEdgeAndFlyLeftInAlternatingRows() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        BulletLayout layout = new BulletLayout(controller.get());
        assertEquals(6, layout.getChildCount());
        // A height spec of 0 is UNSPECIFIED with size 0, which lets the layout choose its own
        // height.
        layout.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), 0);
        layout.layout(0, 0, 320, layout.getMeasuredHeight());
        View first = layout.getChildAt(0);
        View second = layout.getChildAt(1);
        int w = first.getWidth();
        int row = first.getHeight() + layout.getResources().getDimensionPixelSize(R.dimen.defaultDividerThickness);
        // There are two rows of bullets: the lower row sits one child height plus the divider
        // below the top.
        assertEquals(row + first.getHeight(), layout.getHeight());
        for (int i = 0; i < 6; i++) {
            // Every bullet starts with its left edge at 320, just past the right edge.
            assertEquals(320, layout.getChildAt(i).getLeft());
        }
        // Attached, its timer hands each step to UiTask (Robolectric runs each flight to its end):
        // the first bullet flies off the left edge in the lower row, the next in the upper row.
        controller.get().setContentView(layout);
        // A left of -w means the second bullet's right edge has reached 0, so it is fully off the
        // left side.
        idleUntil(() -> second.getLeft() == -w);
        assertEquals(row, first.getTop());
        assertEquals(-w, first.getLeft());
        assertEquals(0, second.getTop());
        // Detached and attached again, it starts flying again.
        controller.get().setContentView(new View(controller.get()));
        controller.get().setContentView(layout);
        // The third child reaching -w shows that the flights resumed after reattaching.
        idleUntil(() -> layout.getChildAt(2).getLeft() == -w);
        controller.destroy();
    }

    @Test
    public void marqueeIsSingleLineAndAlwaysFocused() {
        MarqueeTextView view = new MarqueeTextView(Robolectric.buildActivity(Activity.class).get());
        assertTrue(view.isFocused());
        assertTrue(view.isSingleLine());
        assertEquals(TextUtils.TruncateAt.MARQUEE, view.getEllipsize());
        // A repeat limit of -1 makes the marquee repeat without end.
        assertEquals(-1, view.getMarqueeRepeatLimit());
    }

    @Test
    public void progressLoadingAnimatesWhileShown() {
        ProgressLoading loading = ProgressLoading.Companion.create(Robolectric.buildActivity(Activity.class).setup().get(), false);
        AnimationDrawable animation = (AnimationDrawable) ((ImageView) loading.findViewById(R.id.iv_loading)).getBackground();
        assertEquals(View.GONE, loading.findViewById(R.id.tv_msg).getVisibility());
        loading.showLoading();
        assertTrue(loading.isShowing() && animation.isRunning());
        loading.hideLoading();
        assertFalse(loading.isShowing() || animation.isRunning());
    }
}
