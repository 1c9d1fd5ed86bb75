/*
 * Robolectric tests for DetectResultActivity that send its recognition calls to a local
 * RecognitionServer through HostRedirect. Each test writes a solid-colour image, starts the screen
 * with a path or URI and a category, and waits until the loading dialog closes. The tests check
 * the listed results, the renewal of a stale access token, the bank-note and object answers, the
 * downscaling of a large photo, and the message shown when a call fails. The server's answer
 * follows the image colour: red gives Rose, green gives 50 yuan, blue gives Sky, grey gives no
 * note.
 */
package camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.xz.easyscanner.R;
import com.xz.easyscanner.camera.BaikeActivity;
import com.xz.easyscanner.camera.DetectResultActivity;
import com.xz.easyscanner.utils.network.HostRedirect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import base.DetectCategory;
import standin.RecognitionServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetectResultActivityTest {

    @Before
    public void setUp() throws Exception {
        // The property maps the recognition API's host to the address that
        // RecognitionServer.start() returns, so the activity's requests go to the local server.
        System.setProperty(HostRedirect.PROPERTY, "aip.baidubce.com=" + RecognitionServer.start());
    }

    /**
     * A lossless PNG keeps the single colour exact, so the server sees the colour it expects.
     */
    private static File image(int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Starts the screen and waits until the recognition call has answered. */
    private static DetectResultActivity show(String path, Uri uri, DetectCategory category) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetectResultActivity.class)
                .putExtra("photo_bundle", DetectResultActivity.createStartActivityBundle(path, uri, category));
        DetectResultActivity activity = Robolectric.buildActivity(DetectResultActivity.class, intent).setup().get();
        // The main looper is idled every 20 ms until the loading dialog closes, for at most 20
        // seconds, since the call's result is posted back from another thread.
        long deadline = System.currentTimeMillis() + 20000;
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } while (activity.loading.isShowing() && System.currentTimeMillis() < deadline);
        // The list is measured and laid out at 1080 by 1920 so that view holders exist for
        // findViewHolderForAdapterPosition; without this, text() would find no item.
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 1080, 1920);
        return activity;
    }

    private static String text(DetectResultActivity activity, int position, int id) {
        View item = activity.recyclerView.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void staleTokenIsRenewedOnceAndItemsShowWithBaikeLink() throws Exception {
        // A stored token that the server does not accept makes the activity fetch a new one.
        SharedPreferences tokens = RuntimeEnvironment.getApplication().getSharedPreferences("sp_token", 0);
        tokens.edit().putString("sp_token_key", "24.stale").commit();
        int issued = RecognitionServer.tokenCount.get();

        DetectResultActivity activity = show(image(200, 200, Color.RED).getPath(), null, DetectCategory.PLANT);

        // The token count must rise by exactly one: one renewal, with the retried call then
        // succeeding.
        assertEquals(issued + 1, RecognitionServer.tokenCount.get());
        String token = tokens.getString("sp_token_key", "");
        assertTrue(token.startsWith("24.") && !token.equals("24.stale"));
        assertEquals(5, activity.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.messageView.getVisibility());
        assertEquals("Rose", text(activity, 0, R.id.tv_name));
        // The similarity shows as a percentage with two decimals, for example 87.50%.
        assertTrue(text(activity, 0, R.id.tv_similarity).matches("\\d{1,3}\\.\\d\\d%"));
        assertTrue(text(activity, 0, R.id.tv_desc).startsWith("Rose: a mostly red subject"));

        // A tap on the first item must open BaikeActivity with that item's page address and its
        // name as the title.
        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent baike = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaikeActivity.class.getName(), baike.getComponent().getClassName());
        assertTrue(baike.getStringExtra("web_url").endsWith("/baike/Rose"));
        assertEquals("Rose", baike.getStringExtra("web_title"));
    }

    @Test
    public void currencyWithAndWithoutNoteAndObjectKeywords() throws Exception {
        DetectResultActivity currency = show(null, Uri.fromFile(image(120, 120, Color.GREEN)), DetectCategory.CURRENCY);
        assertEquals(1, currency.getAdapter().getItemCount());
        assertEquals("Chinese yuan", text(currency, 0, R.id.tv_name));
        assertTrue(text(currency, 0, R.id.tv_desc).startsWith("50 yuan"));

        // A grey picture holds no bank note: one item that says so.
        DetectResultActivity none = show(image(120, 120, Color.GRAY).getPath(), null, DetectCategory.CURRENCY);
        assertEquals(1, none.getAdapter().getItemCount());
        assertEquals(none.getString(R.string.detect_no_currency), text(none, 0, R.id.tv_name));

        DetectResultActivity object = show(image(120, 120, Color.BLUE).getPath(), null, DetectCategory.OBJECT);
        assertEquals("Sky", text(object, 0, R.id.tv_name));
    }

    @Test
    public void bigPickedPhotoIsSampledDownAndRecognised() throws Exception {
        // A common phone photo: over the API's limit of 4096 pixels on the longer side.
        DetectResultActivity activity = show(null, Uri.fromFile(image(4800, 3600, Color.RED)), DetectCategory.PLANT);
        assertEquals(View.GONE, activity.messageView.getVisibility());
        assertEquals("Rose", text(activity, 0, R.id.tv_name));
    }

    @Test
    public void failedCallShowsMessageAndNoItems() throws Exception {
        // The API refuses an image under 15 pixels a side.
        DetectResultActivity activity = show(image(8, 8, Color.RED).getPath(), null, DetectCategory.ANIMAL);
        assertEquals(0, activity.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.messageView.getVisibility());
        assertEquals(activity.getString(R.string.detect_failed), activity.messageView.getText().toString());
    }
}
