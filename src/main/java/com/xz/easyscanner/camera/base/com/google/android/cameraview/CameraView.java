package com.xz.easyscanner.camera.base.com.google.android.cameraview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.xz.easyscanner.R;

import java.util.ArrayList;

import app.camera.impl.CameraImpl;
import app.camera.impl.TexturePreview;

/**
 * The camera view: preview, the camera (impl) and its callbacks (callbacks.listeners hear of
 * opened, closed and picture taken). Its attributes (R.styleable.CameraView) set
 * facing, flash, autoFocus and aspectRatio.
 */
public class CameraView extends FrameLayout {

    /** A listener of a picture's JPEG bytes, the camera opened and the camera closed. */
    public interface Callback {
        void onPictureTaken(byte[] data);

        void onCameraOpened();

        void onCameraClosed();
    }

    /** Passes the camera's events on to every one of listeners. */
    public static final class CallbackBridge {
        public final ArrayList<Callback> listeners = new ArrayList<>();

        public void onCameraOpened() {
            for (Callback callback : new ArrayList<>(listeners)) {
                callback.onCameraOpened();
            }
        }

        public void onCameraClosed() {
            for (Callback callback : new ArrayList<>(listeners)) {
                callback.onCameraClosed();
            }
        }

        public void onPictureTaken(byte[] data) {
            for (Callback callback : new ArrayList<>(listeners)) {
                callback.onPictureTaken(data);
            }
        }
    }

    public TexturePreview preview;
    public CameraImpl impl;
    public final CallbackBridge callbacks = new CallbackBridge();

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        preview = new TexturePreview(context, this);
        impl = new CameraImpl(callbacks, preview);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CameraView, defStyleAttr, 0);
        String aspectRatio = a.getString(R.styleable.CameraView_aspectRatio);
        if (aspectRatio != null) {
            impl.aspectRatio = aspectRatio;
        }
        setFacing(a.getInt(R.styleable.CameraView_facing, 0));
        setAutoFocus(a.getBoolean(R.styleable.CameraView_autoFocus, true));
        setFlash(a.getInt(R.styleable.CameraView_flash, 3));
        a.recycle();
    }

    /** 0 the back camera, 1 the front one. */
    public void setFacing(int facing) {
        impl.setFacing(facing);
    }

    /** 0 off, 1 on, 2 torch, 3 auto, 4 red-eye. */
    public void setFlash(int flash) {
        impl.setFlash(flash);
    }

    public void setAutoFocus(boolean autoFocus) {
        impl.setAutoFocus(autoFocus);
    }

    /** Keeps facing, flash and autoFocus, so that a new camera (impl) gets them back. */
    @Override
    public Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("super", super.onSaveInstanceState());
        state.putInt("facing", impl.facing);
        state.putInt("flash", impl.flash);
        state.putBoolean("autoFocus", impl.autoFocus);
        state.putString("aspectRatio", impl.aspectRatio);
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof Bundle)) {
            super.onRestoreInstanceState(state);
            return;
        }
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("super"));
        impl.aspectRatio = bundle.getString("aspectRatio", impl.aspectRatio);
        setFacing(bundle.getInt("facing"));
        setFlash(bundle.getInt("flash"));
        setAutoFocus(bundle.getBoolean("autoFocus"));
    }
}
