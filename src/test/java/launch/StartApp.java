/*
 * Runs the app's launcher activity as the manifest names it, with both hosts redirected to local
 * servers. It then reports which screen is showing and saves a PNG of it, with any open dialog
 * drawn on top.
 */
package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import com.xz.easyscanner.utils.network.HostRedirect;

import standin.RecognitionServer;
import standin.SubscriptionServer;

/**
 * The start command (README): starts the app as the phone does, under Robolectric, with the
 * stand-in servers running, prints which screen shows and writes target/start-screen.png.
 * Not part of the test suite (its name matches no test pattern); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The property takes comma-separated host=address pairs, here one for the recognition host
        // and one for api.example.
        System.setProperty(HostRedirect.PROPERTY, "aip.baidubce.com=" + RecognitionServer.start()
                + ",api.example=" + SubscriptionServer.start());
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The launcher class is read from the manifest's launch intent rather than named, so the
        // run follows whatever activity the app declares.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // peekNextStartedActivity leaves the intent queued, unlike getNextStartedActivity.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String screen = launcher.getSimpleName();
        // In the label, a showing dialog takes precedence over a started activity.
        if (dialog != null && dialog.isShowing()) {
            screen += " with the consent dialog";
        } else if (next != null) {
            screen += ", opening " + next.getComponent().getShortClassName();
        }
        System.out.println("Showing: " + screen);

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            // A dialog has its own window, so it is drawn separately. The activity is first dimmed
            // with half-transparent black, then the dialog is centred: for a 1080 px root and a
            // 900 px dialog, the x offset is 90 px.
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.translate((root.getWidth() - dialogView.getWidth()) / 2f, (root.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        File out = new File("target/start-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }
}
