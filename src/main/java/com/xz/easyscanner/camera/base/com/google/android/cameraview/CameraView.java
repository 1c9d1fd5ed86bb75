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
 * The camera view: b is the preview, c the camera, d the callbacks (d.a lists the a_2 listeners
 * that hear of opened, closed and picture taken). Its attributes (R.styleable.CameraView) set
 * facing, flash, autoFocus and aspectRatio.
 */
public class CameraView extends FrameLayout {

    /** A listener: c(data) a picture's JPEG bytes, b() the camera opened, a() it closed. */
    public interface a_2 {
        void c(byte[] data);

        void b();

        void a();
    }

    /** Passes the camera's events on to every listener of a. */
    public static final class CallbackBridge {
        public final ArrayList<a_2> a = new ArrayList<>();

        public void onCameraOpened() {
            for (a_2 callback : new ArrayList<>(a)) {
                callback.b();
            }
        }

        public void onCameraClosed() {
            for (a_2 callback : new ArrayList<>(a)) {
                callback.a();
            }
        }

        public void onPictureTaken(byte[] data) {
            for (a_2 callback : new ArrayList<>(a)) {
                callback.c(data);
            }
        }
    }

    public TexturePreview b;
    public CameraImpl c;
    public final CallbackBridge d = new CallbackBridge();

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        b = new TexturePreview(context, this);
        c = new CameraImpl(d, b);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CameraView, defStyleAttr, 0);
        String aspectRatio = a.getString(R.styleable.CameraView_aspectRatio);
        if (aspectRatio != null) {
            c.aspectRatio = aspectRatio;
        }
        setFacing(a.getInt(R.styleable.CameraView_facing, 0));
        setAutoFocus(a.getBoolean(R.styleable.CameraView_autoFocus, true));
        setFlash(a.getInt(R.styleable.CameraView_flash, 3));
        a.recycle();
    }

    /** 0 the back camera, 1 the front one. */
    public void setFacing(int facing) {
        c.setFacing(facing);
    }

    /** 0 off, 1 on, 2 torch, 3 auto, 4 red-eye. */
    public void setFlash(int flash) {
        c.setFlash(flash);
    }

    public void setAutoFocus(boolean autoFocus) {
        c.setAutoFocus(autoFocus);
    }

    /** Keeps facing, flash and autoFocus, so that a new camera (c) gets them back. */
    @Override
    public Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("super", super.onSaveInstanceState());
        state.putInt("facing", c.facing);
        state.putInt("flash", c.flash);
        state.putBoolean("autoFocus", c.autoFocus);
        state.putString("aspectRatio", c.aspectRatio);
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
        c.aspectRatio = bundle.getString("aspectRatio", c.aspectRatio);
        setFacing(bundle.getInt("facing"));
        setFlash(bundle.getInt("flash"));
        setAutoFocus(bundle.getBoolean("autoFocus"));
    }
}
