/*
 * Drives the home screen: which screen each card and entry opens for members and non-members, the
 * path taken when camera permission is refused, and the first-start task timed from launch. It
 * also covers the back press that finishes the activity and logs kill_process, and the VIP banner
 * layout measured with native graphics. Membership is the sp_v_main preference read at click time,
 * so setting it mid-test changes what the next click opens.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.xz.easyscanner.R;
import com.xz.easyscanner.camera.CameraActivity;
import com.xz.easyscanner.module.main.MainActivity;
import com.xz.easyscanner.module.main.WikiListActivity;
import com.xz.easyscanner.module.subscribe.SingleSubscribeActivity;

import base.DetectCategory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Job 2: the home screen's cards and entries, its deferred task and back. */
public class HomeTest extends HomeTestBase {

    /**
     * Writes sp_v_main with commit, so the very next click already sees the member state.
     */
    private static void member() {
        prefs().edit().putBoolean("sp_v_main", true).commit();
    }

    @Test
    public void cardAndPhotoEntryOpenCameraForMemberAndSubscriptionOtherwise() {
        // With camera permission already granted, a member's card click goes straight to
        // CameraActivity instead of raising a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = startMain();
        RecyclerView cards = main.findViewById(R.id.rcv_content);
        // Child 1 is the animal card; without membership it opens SingleSubscribeActivity, tagged
        // with where the user came from.
        cards.getChildAt(1).performClick();
        assertEquals("home_animal", next(main, SingleSubscribeActivity.class).getStringExtra("from"));

        member();
        cards.getChildAt(1).performClick();
        // The category travels as the DetectCategory ordinal; -1 is only the default for a missing
        // extra.
        assertEquals(DetectCategory.ANIMAL.ordinal(), next(main, CameraActivity.class).getIntExtra("key_category", -1));
        main.findViewById(R.id.ll_common_photo).performClick();
        assertEquals(DetectCategory.OBJECT.ordinal(), next(main, CameraActivity.class).getIntExtra("key_category", -1));
    }

    @Test
    public void cameraDeniedForGoodShowsToastAndAppSettings() {
        member();
        MainActivity main = startMain();
        ((RecyclerView) main.findViewById(R.id.rcv_content)).getChildAt(0).performClick();
        // Permission was never granted here, so the member's click on the first card asks for
        // CAMERA instead of opening the camera.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Answering the request by hand with a denial drives the activity's refusal path: a toast,
        // then the app's own details page in system settings.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.string_no_camera_permission), ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals(Uri.fromParts("package", main.getPackageName(), null), settings.getData());
    }

    @Test
    public void bannerWikiDeferredTaskAndBack() {
        // Read before startMain, so the 3000 ms are counted from before the activity is created,
        // not from when setup returns.
        long started = SystemClock.uptimeMillis();
        MainActivity main = startMain();
        main.findViewById(R.id.fl_vip).performClick();
        assertEquals("home_banner", next(main, SingleSubscribeActivity.class).getStringExtra("from"));
        main.findViewById(R.id.fl_wiki).performClick();
        assertEquals("home_wiki", next(main, SingleSubscribeActivity.class).getStringExtra("from"));
        member();
        main.findViewById(R.id.fl_wiki).performClick();
        next(main, WikiListActivity.class);

        // First start: the deferred task runs after 3000 ms and makes later starts wait 1000 ms.
        idleUntilTime(started, 2999);
        assertFalse(prefs().getBoolean("sp_first_start_main", false));
        idleFor(1);
        assertTrue(prefs().getBoolean("sp_first_start_main", false));

        // Cleared so that only the back press can produce the kill_process event checked below.
        MobclickAgent.clear();
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(MobclickAgent.events.toString().contains("kill_process"));
    }

    /** At 360 dp the banner's star and its lines of text stand apart, inside the banner. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void vipBannerStarAndTextDoNotOverlap() {
        // NATIVE graphics mode gives real text measurement and layout, so the bounds below are
        // what a 360 dp wide screen produces.
        ViewGroup banner = startMain().findViewById(R.id.fl_vip);
        View star = banner.findViewById(R.id.iv_vip);
        TextView text = (TextView) banner.getChildAt(1);
        assertFalse(Rect.intersects(new Rect(star.getLeft(), star.getTop(), star.getRight(), star.getBottom()),
                new Rect(text.getLeft(), text.getTop(), text.getRight(), text.getBottom())));
        // Holds when every line of text fits in the view's height, so no line is clipped.
        assertTrue(text.getLineCount() * text.getLineHeight() <= text.getHeight());
        assertTrue(text.getTop() >= banner.getPaddingTop());
        assertTrue(text.getBottom() <= banner.getHeight() - banner.getPaddingBottom());
    }
}
