/*
 * Robolectric tests for CameraActivity with native graphics and a shadowed Camera whose shots
 * return a JPEG prepared by the test. Each test grants the camera permission, registers one
 * back-facing camera and clears the orientation singleton before opening the screen for a
 * category. The tests cover the category tabs and focus icon, the path from a shot to
 * DetectResultActivity with the photo turned upright and kept under 500 KB, the gallery pick and
 * the flash toggle, and a network check that reduces every button to a toast.
 */
package camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;

import com.xz.easyscanner.R;
import com.xz.easyscanner.camera.CameraActivity;
import com.xz.easyscanner.camera.DetectResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Random;

import base.DetectCategory;
import util.OrientationSensor;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraActivityTest.JpegCamera.class)
public class CameraActivityTest {

    /** The device's camera: its picture is the test's JPEG. */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        static byte[] jpeg;
        @RealObject Camera real;

        /**
         * The JPEG callback is called at once with the test's bytes and the real Camera, so a tap
         * on the take button leads straight into the activity's picture handling; the shutter and
         * raw callbacks are never called.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                Camera.PictureCallback jpegCallback) {
            jpegCallback.onPictureTaken(jpeg, real);
        }
    }

    @Before
    public void setUp() {
        // Without the granted permission the activity would go through PermissionX's request
        // instead of opening the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Camera id 0 must exist and face back for the activity to find and open a camera.
        ShadowCamera.addCameraInfo(0, info);
        // The static singleton is cleared so this test's activity builds a fresh sensor from this
        // test's application.
        OrientationSensor.instance = null;
    }

    private CameraActivity open(DetectCategory category) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class)
                .putExtra("key_category", category.ordinal());
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        // The main looper is idled so that work posted during start-up, such as opening the
        // camera, is done before the test acts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Reads which drawable resource an ImageView was given, to check the icons.
     */
    private static int iconOf(CameraActivity activity, int view) {
        return shadowOf(((android.widget.ImageView) activity.findViewById(view)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void opensWithCategoryTabAndIcon() {
        CameraActivity activity = open(DetectCategory.PLANT);
        // One tab exists per DetectCategory value, and the tab at the category's ordinal starts
        // selected.
        assertEquals(DetectCategory.values().length, activity.binding.tabLayout.getTabCount());
        assertEquals(DetectCategory.PLANT.ordinal(), activity.binding.tabLayout.getSelectedTabPosition());
        assertEquals(R.drawable.icon_plant_focus, iconOf(activity, R.id.iv_focus));

        // Selecting another tab must switch both the activity's category field and the focus icon.
        activity.binding.tabLayout.getTabAt(DetectCategory.ANIMAL.ordinal()).select();
        assertEquals(DetectCategory.ANIMAL, activity.category);
        assertEquals(R.drawable.icon_animal_focus, iconOf(activity, R.id.iv_focus));

        assertEquals(View.GONE, open(DetectCategory.OBJECT).binding.ivCategory.getVisibility());
    }

    @Test
    public void pictureWithExifOrientationOpensResultUpright() throws Exception {
        // A landscape photo, red above and blue below, in noise; EXIF says: turn 90 clockwise.
        int w = 2000, h = 1500;
        int[] pixels = new int[w * h];
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) {
            int strong = 155 + random.nextInt(100), g = random.nextInt(100), weak = random.nextInt(100);
            pixels[i] = i < pixels.length / 2 ? Color.rgb(strong, g, weak) : Color.rgb(weak, g, strong);
        }
        File file = File.createTempFile("exif", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        // EXIF orientation 6 asks for a turn of 90 clockwise.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        JpegCamera.jpeg = Files.readAllBytes(file.toPath());
        // The device is held upside down: another 180.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);

        CameraActivity activity = open(DetectCategory.DISHES);
        assertNotNull(activity.binding.cameraView.impl.camera);
        // A y reading of -9.8 with x at 0 makes OrientationSensor report 180. Added to the EXIF 90
        // this is 270 clockwise: a 90 turn moves the red top to the right, and the 180 then moves
        // it to the left.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {0, -9.8f, 0}).setTimestamp(1).build());
        activity.binding.btnTake.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetectResultActivity.class.getName(), next.getComponent().getClassName());
        // The photo reaches the next screen inside the photo_bundle extra, under key_category and
        // key_path.
        Bundle bundle = next.getBundleExtra("photo_bundle");
        assertEquals(DetectCategory.DISHES.ordinal(), bundle.getInt("key_category"));
        File photo = new File(bundle.getString("key_path"));
        // The saved file must be non-empty and at most 500 * 1024 = 512000 bytes.
        assertTrue(photo.length() > 0 && photo.length() <= 500 * 1024);
        byte[] bytes = Files.readAllBytes(photo.toPath());
        Bitmap upright = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // After the 270 turn the 2000 by 1500 landscape shot must come out as a portrait, with
        // blue on the right and red on the left.
        assertTrue(upright.getHeight() > upright.getWidth());
        int right = upright.getPixel(upright.getWidth() * 3 / 4, upright.getHeight() / 2);
        int left = upright.getPixel(upright.getWidth() / 4, upright.getHeight() / 2);
        assertTrue(Color.blue(right) > Color.red(right) + 50);
        assertTrue(Color.red(left) > Color.blue(left) + 50);
        // Once the shot has been handed on, the camera screen closes.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void galleryFlashAndBack() {
        CameraActivity activity = open(DetectCategory.CURRENCY);
        activity.binding.btnGallery.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        Uri uri = Uri.parse("content://media/picked/7");
        // The picked content URI comes back through the activity result and must reach
        // DetectResultActivity under key_uri, together with the category.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        Bundle bundle = shadowOf(activity).getNextStartedActivity().getBundleExtra("photo_bundle");
        assertEquals(uri, bundle.getParcelable("key_uri"));
        assertEquals(DetectCategory.CURRENCY.ordinal(), bundle.getInt("key_category"));

        Camera camera = activity.binding.cameraView.impl.camera;
        // The camera must list off and torch as supported flash modes before the flash button can
        // toggle between them.
        shadowOf(camera.getParameters()).setSupportedFlashModes("off", "torch");
        activity.binding.btnFlash.performClick();
        assertEquals("torch", camera.getParameters().getFlashMode());
        // The icon shows the next action: while the torch is on, it shows flash off.
        assertEquals(R.drawable.icon_flash_off, iconOf(activity, R.id.iv_flash));
        activity.binding.btnFlash.performClick();
        assertEquals("off", camera.getParameters().getFlashMode());
        assertEquals(R.drawable.icon_flash_on, iconOf(activity, R.id.iv_flash));

        activity.binding.backIcon.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutNetworkEachButtonOnlyToasts() {
        CameraActivity activity = open(DetectCategory.PLANT);
        // Clearing the active network makes the connectivity check fail for every button.
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.binding.btnGallery.performClick();
        activity.binding.btnFlash.performClick();
        activity.binding.btnTake.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each of the three taps shows the same no-network toast, and nothing else happens: no
        // screen is started, the flash stays off, and the take button stays clickable.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.network_is_not_available), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.flashOn);
        assertTrue(activity.binding.btnTake.isClickable());
    }
}
