/*
 * Adds a TextureView as its parent's first child, sized to fill it, and forwards surface
 * availability and size changes to one replaceable Runnable. CameraImpl sets that Runnable to its
 * preview set-up, so the camera is attached to the texture whenever the surface appears or
 * resizes; getSurfaceTexture gives null until the surface is available, which setUpPreview checks.
 */
package app.camera.impl;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The camera preview: a TextureView filling its parent. onSurfaceChanged runs when the surface
 * becomes available or changes size.
 */
public final class TexturePreview {
    public final TextureView view;
    public Runnable onSurfaceChanged;

    public TexturePreview(Context context, ViewGroup parent) {
        view = new TextureView(context);
        // Index 0 keeps the preview behind any other children of the parent, so overlays stay on
        // top.
        parent.addView(view, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        view.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                dispatchSurfaceChanged();
            }

            @Override public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                dispatchSurfaceChanged();
            }

            // Returning true lets the TextureView release the surface itself.
            @Override public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                return true;
            }

            @Override public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    public SurfaceTexture getSurfaceTexture() {
        return view.getSurfaceTexture();
    }

    private void dispatchSurfaceChanged() {
        // Events that arrive before an owner sets the Runnable are dropped, not queued.
        if (onSurfaceChanged != null) {
            onSurfaceChanged.run();
        }
    }
}
