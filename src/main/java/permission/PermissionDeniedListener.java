package permission;

import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

/**
 * Called for a permission denied for good; PermissionX's onForwardToSettings(...) takes it.
 */
public interface PermissionDeniedListener extends ForwardToSettingsCallback {

    void openAppSettings();

    @Override
    default void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
        openAppSettings();
    }
}
