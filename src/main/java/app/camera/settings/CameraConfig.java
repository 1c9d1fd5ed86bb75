package app.camera.settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The camera's stored settings (one instance, made on first use by its callers).
 */
public final class CameraConfig {
    public static CameraConfig instance;

    public final SharedPreferences preferences;

    public CameraConfig(Context context) {
        preferences = context.getSharedPreferences("sp_camera_config", Context.MODE_PRIVATE);
    }
}
