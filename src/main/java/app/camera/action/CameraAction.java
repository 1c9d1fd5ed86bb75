package app.camera.action;

import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

/**
 * The answer to the camera screen's permission request; PermissionX's request(...) takes it.
 */
public interface CameraAction extends RequestCallback {

    void setCameraEnabled(boolean on);

    @Override
    default void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        setCameraEnabled(allGranted);
    }
}
