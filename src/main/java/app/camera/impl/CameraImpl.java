package app.camera.impl;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Display;
import android.view.Surface;

import com.xz.easyscanner.camera.base.com.google.android.cameraview.CameraView;

import java.io.IOException;
import java.util.List;

/**
 * The camera through Android's camera API (android.hardware.Camera): start() opens the camera
 * of the chosen facing and starts the preview, stop() stops it, takePicture() takes a picture.
 * Opened, closed and the JPEG bytes of a picture go to the CameraView's callbacks.
 */
public final class CameraImpl {
    /** Flash values of CameraView.setFlash: off, on, torch, auto, red-eye. */
    public static final String[] FLASH_MODES = {Camera.Parameters.FLASH_MODE_OFF,
            Camera.Parameters.FLASH_MODE_ON, Camera.Parameters.FLASH_MODE_TORCH,
            Camera.Parameters.FLASH_MODE_AUTO, Camera.Parameters.FLASH_MODE_RED_EYE};

    public final CameraView.CallbackBridge callback;
    public final TexturePreview preview;
    public Camera camera;
    public final Camera.CameraInfo info = new Camera.CameraInfo();
    public int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    public int flash = 0;
    public boolean autoFocus = true;
    /** Width to height of the sizes chosen, e.g. "4:3". */
    public String aspectRatio = "4:3";

    public CameraImpl(CameraView.CallbackBridge callback, TexturePreview preview) {
        this.callback = callback;
        this.preview = preview;
        preview.onSurfaceChanged = this::setUpPreview;
    }

    /** Opens the camera of the chosen facing; false when there is none or it can't be opened. */
    public boolean start() {
        int cameraId = -1;
        for (int i = 0, count = Camera.getNumberOfCameras(); i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                cameraId = i;
                break;
            }
        }
        if (cameraId == -1) {
            return false;
        }
        if (camera != null) {
            stop();
        }
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size previewSize = chooseSize(parameters.getSupportedPreviewSizes());
        if (previewSize != null) {
            parameters.setPreviewSize(previewSize.width, previewSize.height);
        }
        Camera.Size pictureSize = chooseSize(parameters.getSupportedPictureSizes());
        if (pictureSize != null) {
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
        }
        // The JPEG comes turned (or tagged) for a device held upright.
        parameters.setRotation(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? (360 - info.orientation) % 360 : info.orientation);
        camera.setParameters(parameters);
        setAutoFocus(autoFocus);
        setFlash(flash);
        setUpPreview();
        camera.startPreview();
        callback.onCameraOpened();
        return true;
    }

    /** Stops the preview and releases the camera. */
    public void stop() {
        if (camera == null) {
            return;
        }
        camera.stopPreview();
        camera.release();
        camera = null;
        callback.onCameraClosed();
    }

    /** Takes a picture; its JPEG bytes go to the callbacks. Nothing happens before start(). */
    public void takePicture() {
        if (camera == null) {
            return;
        }
        camera.takePicture(null, null, (data, taken) -> {
            callback.onPictureTaken(data);
            if (camera == taken) {
                taken.startPreview();
            }
        });
    }

    public void setFacing(int facing) {
        this.facing = facing;
        if (camera != null) {
            start();
        }
    }

    /** One of the FLASH_MODES indexes; a mode the camera lacks leaves the flash as it is. */
    public void setFlash(int flash) {
        this.flash = flash;
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes != null && modes.contains(FLASH_MODES[flash])) {
            parameters.setFlashMode(FLASH_MODES[flash]);
            camera.setParameters(parameters);
        }
    }

    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFocusModes();
        String mode = autoFocus ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                : Camera.Parameters.FOCUS_MODE_FIXED;
        if (modes == null || !modes.contains(mode)) {
            mode = Camera.Parameters.FOCUS_MODE_AUTO;
        }
        if (modes != null && modes.contains(mode)) {
            parameters.setFocusMode(mode);
            camera.setParameters(parameters);
        }
    }

    /** Shows the preview on the texture once both the camera and the surface are there. */
    public void setUpPreview() {
        SurfaceTexture texture = preview.getSurfaceTexture();
        if (camera == null || texture == null) {
            return;
        }
        Display display = preview.view.getDisplay();
        int rotation = display == null ? Surface.ROTATION_0 : display.getRotation();
        int screenDegrees = rotation * 90;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            camera.setDisplayOrientation((360 - (info.orientation + screenDegrees) % 360) % 360);
        } else {
            camera.setDisplayOrientation((info.orientation - screenDegrees + 360) % 360);
        }
        try {
            camera.setPreviewTexture(texture);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The largest size of the aspect ratio, or the largest of all when none has it. */
    public Camera.Size chooseSize(List<Camera.Size> sizes) {
        if (sizes == null) {
            return null;
        }
        String[] ratio = aspectRatio.split(":");
        int ratioX = Integer.parseInt(ratio[0].trim());
        int ratioY = Integer.parseInt(ratio[1].trim());
        Camera.Size best = null;
        Camera.Size largest = null;
        for (Camera.Size size : sizes) {
            int longSide = Math.max(size.width, size.height);
            int shortSide = Math.min(size.width, size.height);
            if (largest == null || longSide * shortSide > largest.width * largest.height) {
                largest = size;
            }
            if (longSide * Math.min(ratioX, ratioY) == shortSide * Math.max(ratioX, ratioY)
                    && (best == null || longSide * shortSide > best.width * best.height)) {
                best = size;
            }
        }
        return best != null ? best : largest;
    }
}
