/*
 * Runs the capture screen. onCreate binds the camera layout, and init styles the status bar, picks
 * the starting DetectCategory from the intent and fills a TabLayout with one tab per category.
 * Shutter, gallery and flash share one click listener that acts only while a network is available.
 * A taken picture reaches cameraCallback, which downsamples the JPEG, undoes its EXIF rotation and
 * the device rotation last reported by OrientationSensor, and compresses it to a file.
 * CameraHandler then opens DetectResultActivity with that file and finishes this screen. onResume
 * registers with the shared OrientationSensor and requests the camera permission; onDestroy
 * unregisters.
 */
package com.xz.easyscanner.camera;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.material.tabs.TabLayout;
import com.permissionx.guolindev.PermissionMediator;
import com.xz.easyscanner.R;
import com.xz.easyscanner.app.App;
import com.xz.easyscanner.camera.base.com.google.android.cameraview.CameraView;
import com.xz.easyscanner.ui.ProgressLoading;
import com.xz.easyscanner.utils.ViewExtensionsKt;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

import app.camera.input.ContentCommitHandler;
import base.DetectCategory;
import callback.DeferredUiTask;
import databinding.CameraBinding;
import exif.ExifReader;
import logger.Logger;
import settings.SettingsForwarder;
import util.ImageFiles;
import util.ImageUtils;
import util.OrientationSensor;
import util.ViewUtils;

/**
 * Capture screen: takes a photo or picks an image from the gallery, then opens
 * DetectResultActivity with it and the selected DetectCategory.
 */
public class CameraActivity extends AppCompatActivity implements OrientationSensor.OrientationListener {

    /**
     * Set in onCreate only once every required view is found. init and all handlers assume it is
     * non-null.
     */
    public CameraBinding binding;

    /**
     * Shown while a captured picture is processed; hidden when the picture callback ends and in
     * onStop.
     */
    public ProgressLoading loading;

    @Override public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Inflated without a parent, so the layout root is later handed to setContentView
        // unchanged.
        View view = getLayoutInflater().inflate(R.layout.activity_camera, null, false);
        // Look up the layout's views; every one of them is required
        int id;
        // Labeled block: each lookup stores its id before checking, so a break leaves the id of
        // the first missing view for the exception after the block.
        missingId:
        {
            id = R.id.album;
            if (ViewUtils.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.camera;
            CameraView cameraView = (CameraView) ViewUtils.findChildViewById(view, id);
            if (cameraView == null) {
                break missingId;
            }
            id = R.id.btnGallery;
            FrameLayout btnGallery = (FrameLayout) ViewUtils.findChildViewById(view, id);
            if (btnGallery == null) {
                break missingId;
            }
            id = R.id.backIcon;
            FrameLayout backIcon = (FrameLayout) ViewUtils.findChildViewById(view, id);
            if (backIcon == null) {
                break missingId;
            }
            id = R.id.btnFlash;
            FrameLayout btnFlash = (FrameLayout) ViewUtils.findChildViewById(view, id);
            if (btnFlash == null) {
                break missingId;
            }
            id = R.id.btnTake;
            FrameLayout btnTake = (FrameLayout) ViewUtils.findChildViewById(view, id);
            if (btnTake == null) {
                break missingId;
            }
            id = R.id.iv_flash;
            ImageView ivFlash = (ImageView) ViewUtils.findChildViewById(view, id);
            if (ivFlash == null) {
                break missingId;
            }
            id = R.id.iv_focus;
            ImageView ivCategory = (ImageView) ViewUtils.findChildViewById(view, id);
            if (ivCategory == null) {
                break missingId;
            }
            id = R.id.ll_bottom_control;
            if (ViewUtils.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.table_layout_menu;
            TabLayout tabLayout = (TabLayout) ViewUtils.findChildViewById(view, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.take_picture;
            if (ViewUtils.findChildViewById(view, id) == null) {
                break missingId;
            }
            binding = new CameraBinding((ConstraintLayout) view, cameraView, btnGallery, backIcon,
                    btnFlash, btnTake, ivFlash, ivCategory, tabLayout);
            int windowWidth = getApplicationContext().getResources().getDisplayMetrics().widthPixels;
            int statusBarId = getResources().getIdentifier("status_bar_height", "dimen",
                    "android");
            int statusBarHeight = 0;
            if (statusBarId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(statusBarId);
            }
            setContentView(binding.rootView);
            // init reads binding throughout, so it must run after the assignment above.
            init();
            return;
        }
        // Reached only through a break, with id naming the view that was not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void init() {
        // Created on the main thread before any capture can start, because the picture callback
        // posts its result to it.
        uiHandler = new CameraHandler(this);
        Window window = getWindow();
        View decorView = window.getDecorView();
        WindowInsetsControllerCompat controller =
                new WindowInsetsControllerCompat(window, decorView);
        controller.setAppearanceLightStatusBars(true);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        // The layout extends under the now transparent status bar, which is why the back icon is
        // pushed down by the status bar height below.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) binding.backIcon.getLayoutParams();
        // The height is looked up by name in the android package. If the resource is absent the id
        // is 0 and no offset is added.
        int statusBarId = getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        int statusBarHeight = 0;
        if (statusBarId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(statusBarId);
        }
        // Adds to the margin already in the layout; for example 16 px plus a 63 px status bar
        // gives 79 px. Running this twice would add the height twice.
        layoutParams.topMargin = statusBarHeight + layoutParams.topMargin;
        binding.backIcon.setLayoutParams(layoutParams);

        // The extra is an ordinal into DetectCategory.values(). It defaults to 0, and an index out
        // of range throws.
        int categoryIdx = getIntent().getIntExtra("key_category", 0);
        category = DetectCategory.values()[categoryIdx];
        loading = ProgressLoading.Companion.create(this);
        // Registers cameraCallback so pictures from the shutter reach onPictureTaken and camera
        // opening turns on autofocus.
        binding.cameraView.callbacks.listeners.add(cameraCallback);
        binding.cameraView.setFacing(Camera.CameraInfo.CAMERA_FACING_BACK);
        binding.backIcon.setOnClickListener(it -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                finishAfterTransition();
            } else {
                finish();
                overridePendingTransition(0, 0);
            }
        });
        binding.btnGallery.setOnClickListener(clickListener);
        binding.btnFlash.setOnClickListener(clickListener);
        binding.btnTake.setOnClickListener(clickListener);
        // One tab per DetectCategory in ordinal order, each tagged with its category so the
        // selection listener can read it back. Only the tab matching the starting category is
        // added as selected.
        int idx = 0;
        DetectCategory[] tabs = DetectCategory.values();
        for (; idx < DetectCategory.values().length; idx++) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            String label = DetectCategory.getLabel(tabs[idx]);
            // Tab text, also used as content description when none is set
            if (TextUtils.isEmpty(tab.getContentDescription()) && !TextUtils.isEmpty(label)) {
                tab.view.setContentDescription(label);
            }
            tab.setText(label);
            tab.setTag(tabs[idx]);
            binding.tabLayout.addTab(tab, category == tabs[idx]);
            if (category == tabs[idx]) {
                // Posted rather than run now, so it runs on a later turn of the UI thread. The
                // category icon is updated immediately.
                binding.tabLayout.post(new DeferredUiTask(8, tab));
                updateCategoryIcon(tabs[idx]);
            }
        }

        TabLayout.OnTabSelectedListener tabListener =
                new TabLayout.OnTabSelectedListener() {
                    @Override public void onTabUnselected(TabLayout.Tab tab) {
                    }

                    @Override public void onTabReselected(TabLayout.Tab tab) {
                    }

                    // Tabs without a DetectCategory tag are ignored. Otherwise both the icon and the
                    // category sent with the photo follow the tab.
                    @Override public void onTabSelected(@NonNull TabLayout.Tab tab) {
                        DetectCategory scanCategory = (DetectCategory) tab.getTag();
                        if (scanCategory != null) {
                            updateCategoryIcon(scanCategory);
                            category = scanCategory;
                        }
                    }
                };
        // Added after the tabs exist, so the initial selection does not reach it; category and
        // icon were already set in the loop.
        binding.tabLayout.addOnTabSelectedListener(tabListener);
        ViewExtensionsKt.addTouchChildTransparencyListener(binding.btnGallery);
        ViewExtensionsKt.addTouchChildTransparencyListener(binding.btnFlash);
        ViewExtensionsKt.addTouchChildTransparencyListener(binding.backIcon);
        ViewExtensionsKt.addTouchChildTransparencyListener(binding.btnTake);
    }

    /**
     * Delivers the result bundle from the picture callback. It holds this activity only through a
     * weak reference.
     */
    public CameraHandler uiHandler;

    @Override public final void onDestroy() {
        super.onDestroy();
        // Drops any pending result message so no DetectResultActivity starts after this screen is
        // destroyed.
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        // The shared sensor is created lazily here as in onResume, so its listener list exists
        // even if onResume never ran.
        if (OrientationSensor.instance == null) {
            OrientationSensor.instance = new OrientationSensor();
        }
        OrientationSensor sensor = OrientationSensor.instance;
        WeakReference<OrientationSensor.OrientationListener> reference = null;
        // Listeners are held as WeakReference, so the entry is found by comparing each referent
        // with this activity.
        for (WeakReference<OrientationSensor.OrientationListener> item : sensor.listeners) {
            if (item.get() == this) {
                reference = item;
                break;
            }
        }
        if (reference != null) {
            sensor.listeners.remove(reference);
        }
        // Stop listening to the sensor once no listener is left
        if (sensor.listeners.size() == 0) {
            sensor.sensorManager.unregisterListener(sensor.sensorListener);
        }
    }

    @Override public final void onResume() {
        super.onResume();
        // Re-enables the shutter, which a shutter tap disables while a capture is processed.
        binding.btnTake.setClickable(true);
        if (OrientationSensor.instance == null) {
            OrientationSensor.instance = new OrientationSensor();
        }
        OrientationSensor sensor = OrientationSensor.instance;
        WeakReference<OrientationSensor.OrientationListener> reference = null;
        for (WeakReference<OrientationSensor.OrientationListener> item : sensor.listeners) {
            if (item.get() == this) {
                reference = item;
                break;
            }
        }
        // This activity is added only when not already present, so repeated resumes do not
        // register duplicates.
        if (reference == null) {
            sensor.listeners.add(new WeakReference<>(this));
        }
        // Start listening to the sensor with the first listener
        if (sensor.listeners.size() == 1) {
            SensorManager sensorManager = sensor.sensorManager;
            sensorManager.registerListener(sensor.sensorListener,
                    sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
        // The camera permission is requested on every resume through PermissionX.
        // ContentCommitHandler receives the result, and SettingsForwarder is used when the user
        // must be sent to settings.
        new PermissionMediator(this).permissions(new String[] { Manifest.permission.CAMERA })
                .onForwardToSettings(new SettingsForwarder(this))
                .request(
                        new ContentCommitHandler(this));
    }

    @Override public final void onPause() {
        super.onPause();
    }

    @Override public final void onStop() {
        super.onStop();
        CameraView cameraView = binding.cameraView;
        Logger.i("CameraView", "stop camera");
        // Stops the camera whenever the screen leaves view. The loading indicator is hidden as
        // well in case a capture was in progress.
        cameraView.impl.stop();
        loading.hideLoading();
    }

    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @SuppressLint("NonConstantResourceId")
        @Override public void onClick(View view) {
            // Every button first checks for an active, available network. Without one only a toast
            // is shown, and none of the actions runs, flash toggling included.
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) getApplicationContext()
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo =
                    connectivityManager.getActiveNetworkInfo();// 获取活动网络连接信息
            boolean networkAvailable = networkInfo != null && networkInfo.isAvailable();
            if (networkAvailable) {
                switch (view.getId()) {
                    case R.id.btnGallery: {
                        // Opens the system document picker for any image type; the choice comes
                        // back in onActivityResult under request code 1.
                        Intent in = new Intent(Intent.ACTION_OPEN_DOCUMENT);

                        in.addCategory(Intent.CATEGORY_OPENABLE);
                        in.setType("image/*");
                        startActivityForResult(in, 1);
                        break;
                    }
                    case R.id.btnFlash:
                        // flashOn tracks the state. The icon shows the opposite action, so after
                        // turning flash on it shows the off icon.
                        if (flashOn) {
                            flashOn = false;
                            binding.cameraView.setFlash(0);
                            binding.ivFlash.setImageResource(R.drawable.icon_flash_on);
                        } else {
                            flashOn = true;
                            binding.cameraView.setFlash(2);
                            binding.ivFlash.setImageResource(R.drawable.icon_flash_off);
                        }
                        break;
                    case R.id.btnTake:
                        // The result arrives asynchronously in cameraCallback. The shutter stays
                        // disabled until onResume so a second tap cannot start another capture
                        // meanwhile.
                        binding.cameraView.impl.takePicture();
                        loading.showLoading();
                        binding.btnTake.setClickable(false);
                        break;
                }
            } else {
                Toast.makeText(getApplicationContext(), getText(R.string.network_is_not_available),
                        Toast.LENGTH_SHORT).show();
            }
        }
    };

    public static final int defaultCode = 0;

    /**
     * Picks a focus icon for the category and shows it, except for OBJECT, which hides the icon
     * view so whatever drawable was chosen for it is not used.
     */
    public final void updateCategoryIcon(DetectCategory scanCategory) {
        int categoryIcon;
        // Switches on the ordinal: ordinals 1 to 5 have their own icons and any other falls back
        // to the logo icon. Reordering DetectCategory therefore changes which icon each category
        // gets.
        switch (scanCategory.ordinal()) {
            case 1:
                categoryIcon = R.drawable.icon_plant_focus;
                break;
            case 2:
                categoryIcon = R.drawable.icon_animal_focus;
                break;
            case 3:
                categoryIcon = R.drawable.icon_fruit_focus;
                break;
            case 4:
                categoryIcon = R.drawable.icon_dishes_focus;
                break;
            case 5:
                categoryIcon = R.drawable.icon_currency_focus;
                break;
            default:
                categoryIcon = R.drawable.icon_logo_focus;
                break;
        }
        if (scanCategory == DetectCategory.OBJECT) {
            binding.ivCategory.setVisibility(View.GONE);
        } else {
            binding.ivCategory.setVisibility(View.VISIBLE);
            binding.ivCategory.setImageResource(categoryIcon);
        }
    }

    /**
     * Latest device rotation in degrees from OrientationSensor. Each taken picture is rotated by
     * it after its EXIF rotation.
     */
    public int orientation = 0;

    @Override public final void onOrientationChanged(int degree) {
        this.orientation = degree;
    }

    /**
     * Mirrors the flash mode last set on the camera view; starts off.
     */
    public boolean flashOn = false;
    /**
     * Category sent with the result. It is set from the intent in init and changed by tab
     * selection.
     */
    public DetectCategory category;

    public final CameraView.Callback cameraCallback =
            new CameraView.Callback() {
                @Override public void onPictureTaken(@Nullable byte[] data) {
                    // The rotation is read once at the start, so a sensor update during processing
                    // does not affect this picture.
                    int degree = orientation;
                    String result = null;
                    if (data != null) {
                        // This first decode with inJustDecodeBounds only reads the image size,
                        // which picks the sample size for the real decode below.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeByteArray(data, 0, data.length, options);
                        options.inJustDecodeBounds = false;
                        int sampleSize = 1;
                        int rawWidth = options.outWidth;
                        int rawHeight = options.outHeight;
                        int targetWidth = 720;// 要压缩的图片的宽度
                        int targetHeight = 1080;// 要压缩的图片的高度
                        // The sample factor is the longer side divided by 720 for wide or 1080 for
                        // tall images, truncated. A 4000x3000 picture gives 5.55, so 5, which
                        // BitmapFactory rounds down to 4 and decodes at 1000x750. Square images
                        // and ones within the limit keep 1.
                        if (rawWidth > rawHeight) {
                            // 宽图
                            if (rawWidth > targetWidth) {
                                float ratio = (float) (rawWidth) / (float) (targetWidth);
                                sampleSize = (int) ratio;
                            }
                        } else if (rawWidth < rawHeight) {
                            // 长图
                            if (rawHeight > targetHeight) {
                                float ratio = (float) (rawHeight) / (float) (targetHeight);
                                sampleSize = (int) ratio;
                            }
                        }
                        if (sampleSize <= 0) sampleSize = 1;
                        options.inSampleSize = sampleSize;// 设置缩放比例
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        options.inPurgeable = true;
                        options.inInputShareable = true;
                        Bitmap newBmp = BitmapFactory.decodeByteArray(data, 0, data.length,
                                options);
                        // Read the rotation from the EXIF orientation tag of the JPEG data
                        int exifRotation = 0;
                        // Labeled block: every failure or finished lookup jumps to the rotation
                        // step, with exifRotation still 0 unless an orientation was found.
                        readExif:
                        {
                            int offset = 0;
                            int length = 0;
                            // Walk the JPEG markers until the EXIF segment in APP1
                            while (offset + 3 < data.length && (data[offset++] & 0xFF) == 0xFF) {
                                int marker = data[offset] & 0xFF;
                                // Padding
                                if (marker == 0xFF) {
                                    continue;
                                }
                                offset++;
                                // SOI or TEM marker
                                if (marker == 0xD8 || marker == 0x01) {
                                    continue;
                                }
                                // EOI or SOS marker
                                if (marker == 0xD9 || marker == 0xDA) {
                                    break;
                                }
                                // The big-endian two-byte length counts its own two bytes. A value
                                // below 2, or one running past the data, ends the search with no
                                // rotation.
                                length = ExifReader.readInt(data, offset, 2, false);
                                if (length < 2 || offset + length > data.length) {
                                    Log.e("CameraExif", "Invalid length");
                                    break readExif;
                                }
                                // An APP1 segment whose payload starts with the four-byte Exif
                                // identifier and two zero bytes. Offset and length move past those
                                // 8 bytes to the TIFF header.
                                if (marker == 0xE1 && length >= 8
                                        && ExifReader.readInt(data, offset + 2, 4, false) == 0x45786966
                                        && ExifReader.readInt(data, offset + 6, 2, false) == 0) {
                                    offset += 8;
                                    length -= 8;
                                    break;
                                }
                                // Any other segment is skipped whole, and length is reset so a
                                // later exit cannot be mistaken for a found EXIF segment.
                                offset += length;
                                length = 0;
                            }
                            // Only an EXIF match leaves a positive length, because every other
                            // path out of the loop has length reset to 0.
                            if (length > 8) {
                                // The TIFF byte-order mark decides whether every later value is
                                // read little- or big-endian.
                                int byteOrder = ExifReader.readInt(data, offset, 4, false);
                                if (byteOrder != 0x49492A00 && byteOrder != 0x4D4D002A) {
                                    Log.e("CameraExif", "Invalid byte order");
                                    break readExif;
                                }
                                boolean littleEndian = byteOrder == 0x49492A00;
                                // The IFD offset is relative to the TIFF header. Adding 2 lands on
                                // the first 12-byte entry past the entry count, which is then read
                                // from the two bytes before it. Values below 10 would point inside
                                // the 8-byte header.
                                int ifdOffset = ExifReader.readInt(data, offset + 4, 4, littleEndian) + 2;
                                if (ifdOffset < 10 || ifdOffset > length) {
                                    Log.e("CameraExif", "Invalid offset");
                                    break readExif;
                                }
                                offset += ifdOffset;
                                length -= ifdOffset;
                                int entryCount = ExifReader.readInt(data, offset - 2, 2, littleEndian);
                                // Reads at most entryCount entries, and only while a full 12-byte
                                // entry still fits in the segment.
                                while (entryCount-- > 0 && length >= 12) {
                                    // Orientation tag
                                    if (ExifReader.readInt(data, offset, 2, littleEndian) == 0x0112) {
                                        // The tag value sits 8 bytes into its entry. Any value
                                        // other than 3, 6 or 8 leaves the rotation at 0.
                                        switch (ExifReader.readInt(data, offset + 8, 2, littleEndian)) {
                                            case 1:
                                                break readExif;
                                            case 3:
                                                exifRotation = 180;
                                                break readExif;
                                            case 6:
                                                exifRotation = 90;
                                                break readExif;
                                            case 8:
                                                exifRotation = 270;
                                                break readExif;
                                            default:
                                                Log.i("CameraExif", "Unsupported orientation");
                                                break readExif;
                                        }
                                    }
                                    offset += 12;
                                    length -= 12;
                                }
                            }
                            // Reached when the segment has no orientation tag, or when the marker
                            // walk ends without an EXIF segment; exifRotation stays 0.
                            Log.i("CameraExif", "Orientation not found");
                        }
                        // EXIF rotation is applied first, then the device rotation, so EXIF 90
                        // with device 90 turns the image 180 degrees in total.
                        Bitmap exifRotated = ImageUtils.rotate(exifRotation, newBmp);
                        Bitmap rotatedBitmap = ImageUtils.rotate(degree, exifRotated);
                        // A new file from ImageFiles receives the compressed image, with 500 *
                        // 1024 bytes passed to compress as its size argument.
                        File file = ImageFiles.create(App.instance);
                        try {
                            ImageUtils.compress(rotatedBitmap, file, 500 * 1024);
                            // The bitmaps are recycled only after compress has finished with them.
                            if (exifRotated != null) {
                                exifRotated.recycle();
                            }
                            if (rotatedBitmap != null) {
                                rotatedBitmap.recycle();
                            }
                            // result is set only when compression succeeded; an IOException leaves
                            // it null.
                            if (file != null) {
                                result = file.getAbsolutePath();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Loading is hidden whether or not a file was produced.
                    loading.hideLoading();
                    if (TextUtils.isEmpty(result)) {
                        finish();
                    }
                    Message msg = Message.obtain();
                    // Sent through uiHandler, so the result screen is started from the main thread
                    // that created the handler in init.
                    msg.setData(DetectResultActivity.createStartActivityBundle(result, null, category));
                    if (uiHandler != null) {
                        uiHandler.sendMessage(msg);
                    }
                }

                @Override public void onCameraOpened() {
                    // Autofocus is turned on each time the camera opens, for example after onStop
                    // closes it and the screen returns.
                    binding.cameraView.setAutoFocus(true);
                }

                @Override public void onCameraClosed() {
                }
            };

    /**
     * Holds the activity weakly so a pending message cannot keep a destroyed screen alive. A
     * message is ignored once the activity is gone or finishing, so only the first result starts a
     * new screen.
     */
    public static final class CameraHandler extends Handler {
        public final WeakReference<CameraActivity> activityRef;

        public CameraHandler(CameraActivity host) {
            this.activityRef = new WeakReference<>(host);
        }

        @Override public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            CameraActivity activity = this.activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                android.os.Bundle bundle = msg.getData();
                Intent in = new Intent(activity, DetectResultActivity.class);
                // The whole bundle goes under "photo_bundle". This screen then finishes with no
                // transition, so the result screen replaces it.
                in.putExtra("photo_bundle", bundle);
                activity.startActivity(in);
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }
    }

    @Override public final void onActivityResult(int requestCode, int resultCode,
                                              @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the gallery picker. Only a successful pick opens the result screen,
        // with the chosen URI and no file path; a cancelled pick leaves this screen open.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                DetectResultActivity.startActivity(this, null, data.getData(), category);
                overridePendingTransition(0, 0);
            }
        }
    }
}
