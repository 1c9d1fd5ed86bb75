/*
 * Holds the main activity for two roles. ItemClickListener reads its activity field to handle home
 * list clicks. When camera permission is denied, it shows a toast and opens the system settings
 * page for this app's package so the permission can be granted there.
 */
package callback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.xz.easyscanner.R;
import com.xz.easyscanner.module.main.HomeAdapter;
import com.xz.easyscanner.module.main.MainActivity;

import permission.PermissionDeniedListener;

public final class PermissionDeniedHandler implements HomeAdapter.OnItemClickListener, PermissionDeniedListener {

    public final MainActivity activity;

    public PermissionDeniedHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void openAppSettings() {
        Context context = activity;
        context.getClass();
        Toast.makeText(context, R.string.string_no_camera_permission, Toast.LENGTH_SHORT).show();
        Uri packageURI = Uri.fromParts("package", context.getPackageName(), null);
        // APPLICATION_DETAILS_SETTINGS needs a package: URI; building it from getPackageName makes
        // it match whatever package the app is installed under.
        Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(packageURI);
        context.startActivity(settingsIntent);
    }

}
