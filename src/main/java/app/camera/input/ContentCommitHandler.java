/*
 * Bridges a view that is really the camera activity to two jobs: starting its camera with a
 * fallback, and accepting content committed by an input method. `setCameraEnabled(true)` first
 * tries the current camera implementation. On failure it saves the view state, makes sure a
 * texture preview exists, swaps in a `CameraImpl` built on that preview, restores the state and
 * retries, storing a preference flag if the retry works. `commitContent` wraps the input method's
 * content as clip data and hands it to the view's receive-content pipeline.
 */
package app.camera.input;

import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;

import app.camera.action.CameraAction;
import app.camera.impl.CameraImpl;
import app.camera.impl.TexturePreview;
import app.camera.settings.CameraConfig;

import com.xz.easyscanner.camera.CameraActivity;
import com.xz.easyscanner.camera.base.com.google.android.cameraview.CameraView;

import logger.CameraLogger;

/**
 * 相机输入事件处理
 */
public final class ContentCommitHandler implements CommitContentListener, CameraAction {

    /**
     * Held as a key callback but cast to `CameraActivity` in one method and to `View` in the
     * other, so the object must be both or a `ClassCastException` is thrown.
     */
    public final KeyEvent.Callback view;

    public ContentCommitHandler(KeyEvent.Callback view) {
        this.view = view;
    }

    @Override
    public final void setCameraEnabled(boolean on) {
        CameraActivity activity = (CameraActivity) this.view;
        if (on) {
            // Start the camera; if that fails, switch to the Camera1 implementation and remember it
            CameraView cameraView = activity.binding.cameraView;
            CameraLogger.info("CameraView", "start camera begin");
            // A successful start with the existing implementation ends here, so the fallback and
            // the preference write happen only after a failed first start.
            if (cameraView.impl.start()) {
                CameraLogger.info("CameraView", "start camera success");
                return;
            }
            CameraLogger.info("CameraView", "start camera fail, try Camera1");
            // State is saved before the implementation is replaced and restored after, so the
            // view's saved state is re-applied once the new implementation is installed.
            Parcelable superState = cameraView.onSaveInstanceState();
            TexturePreview previewImpl = cameraView.preview;
            // A preview is built only when none exists or it has no view; otherwise the existing
            // preview is passed to the new implementation.
            if (previewImpl == null || previewImpl.view == null) {
                Context context = cameraView.getContext();
                CameraLogger.infoFormat("CameraView", "createPreviewImpl, sdk version = %d, create TextureViewPreview", Build.VERSION.SDK_INT);
                cameraView.preview = new TexturePreview(context, cameraView);
            }
            cameraView.impl = new CameraImpl(cameraView.callbacks, cameraView.preview);
            cameraView.onRestoreInstanceState(superState);
            if (cameraView.impl.start()) {
                CameraLogger.info("CameraView", "start camera with Camera1 success, set to use Camera1 in the future");
                Context context = cameraView.getContext();
                // Creates the shared config on first use; its preferences can still be null, hence
                // the check below.
                if (CameraConfig.instance == null) {
                    CameraConfig.instance = new CameraConfig(context);
                }
                SharedPreferences sharedPreferences = CameraConfig.instance.preferences;
                if (sharedPreferences != null) {
                    // `apply()` writes asynchronously, and the flag is stored only when the
                    // fallback start succeeded.
                    sharedPreferences.edit().putBoolean("key_use_camera1", true).apply();
                }
                return;
            }
            CameraLogger.info("CameraView", "start camera with Camera1 fail");
            return;
        }
    }

    public final boolean commitContent(ContentInfoHolder contentInfo, int flags, Bundle opts) {
        View target = (View) this.view;
        // Flag 1: the IME grants read permission on the content URI
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
                && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                contentInfo.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // A failed permission request rejects the whole commit before any content reaches
                // the view.
                return false;
            }
            // The caller's extras are copied, not changed, and the platform content info is added
            // under the androidx key alongside them.
            InputContentInfo inputContentInfo = (InputContentInfo) contentInfo.impl.unwrap();
            Bundle bundle = opts == null ? new Bundle() : new Bundle(opts);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
            opts = bundle;
        }
        // The clip holds just the single content URI, with the description supplying its MIME
        // types.
        ClipData clip = new ClipData(contentInfo.impl.getDescription(), new ClipData.Item(contentInfo.impl.getContentUri()));
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD);
        builder.setLinkUri(contentInfo.impl.getLinkUri());
        builder.setExtras(opts);
        // `performReceiveContent` returns the part no receiver consumed, so true means the view
        // took everything.
        return ViewCompat.performReceiveContent(target, builder.build()) == null;
    }
}
