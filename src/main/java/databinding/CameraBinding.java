/*
 * Keeps the views of the camera screen in final fields, set once by the constructor. The screen
 * keeps the root, the preview, four tappable containers, two icons and the category tabs.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.xz.easyscanner.camera.base.com.google.android.cameraview.CameraView;

/**
 * The views of activity_camera that CameraActivity binds.
 */
public final class CameraBinding {
    /**
     * The layout root, stored along with its children.
     */
    public final ConstraintLayout rootView;
    /** camera: the camera preview. */
    public final CameraView cameraView;
    /**
     * The containers that take the taps for gallery, back, flash and shutter; the icons sit inside
     * them.
     */
    public final FrameLayout btnGallery;
    public final FrameLayout backIcon;
    public final FrameLayout btnFlash;
    public final FrameLayout btnTake;
    /** iv_flash: the flash icon. */
    public final ImageView ivFlash;
    /** iv_focus: the icon of the category. */
    public final ImageView ivCategory;
    /** table_layout_menu: one tab per category. */
    public final TabLayout tabLayout;

    /**
     * Arguments map to the fields of the same name. Four of them are FrameLayouts and two are
     * ImageViews, so swapping arguments of one type binds the wrong view without any compile
     * error.
     */
    public CameraBinding(ConstraintLayout rootView, CameraView cameraView, FrameLayout btnGallery,
            FrameLayout backIcon, FrameLayout btnFlash, FrameLayout btnTake, ImageView ivFlash,
            ImageView ivCategory, TabLayout tabLayout) {
        this.rootView = rootView;
        this.cameraView = cameraView;
        this.btnGallery = btnGallery;
        this.backIcon = backIcon;
        this.btnFlash = btnFlash;
        this.btnTake = btnTake;
        this.ivFlash = ivFlash;
        this.ivCategory = ivCategory;
        this.tabLayout = tabLayout;
    }
}
