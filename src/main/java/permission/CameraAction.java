package permission;

import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

/**
 * The answer to a camera permission request; PermissionX's request(...) takes it.
 */
public interface CameraAction extends RequestCallback {

    void onPermissionGranted(boolean granted);

    @Override
    default void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        onPermissionGranted(allGranted);
    }
}
