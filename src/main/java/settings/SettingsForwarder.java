/*
 * Handles PermissionX's forward-to-settings step once the camera permission is denied for good. It
 * asks the given scope to show PermissionX's own dialog, with texts taken from the held
 * CameraActivity.
 */
package settings;

import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;
import com.xz.easyscanner.R;
import com.xz.easyscanner.camera.CameraActivity;

import java.util.List;

/**
 * The camera permission denied for good: PermissionX's dialog leads to the app's settings page.
 */
public final class SettingsForwarder implements ForwardToSettingsCallback {
    public final CameraActivity activity;

    public SettingsForwarder(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
        // The arguments go in this order: the denied list, the message, then the positive and
        // negative labels, here the platform's OK and Cancel strings.
        scope.showForwardToSettingsDialog(deniedList,
                activity.getString(R.string.string_no_camera_permission),
                activity.getString(android.R.string.ok), activity.getString(android.R.string.cancel));
    }
}
