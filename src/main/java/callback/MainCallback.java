/*
 * Serves two callbacks whose field meanings depend on which one fires. As a camera-permission
 * result it reads activity as a MainActivity and category as a DetectCategory. As an OAID result
 * it reads activity as an OaidHost and category as a Context. Both fields are plain Objects, so
 * the constructor arguments must match the callback the instance is registered for, or the casts
 * fail.
 */
package callback;

import android.content.Context;
import android.content.Intent;

import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.xz.easyscanner.app.App;
import com.xz.easyscanner.camera.CameraActivity;
import com.xz.easyscanner.module.main.MainActivity;
import com.xz.easyscanner.module.subscribe.SingleSubscribeActivity;

import app.subscribe.callbacks.OaidHost;
import app.subscribe.callbacks.SingleSubscribeLoginTask;
import base.DetectCategory;
import permission.CameraAction;
import thread.ThreadHelper;

public final class MainCallback implements CameraAction, OnGetOaidListener {
    public final Object activity;
    public final Object category;

    public MainCallback(Object activity, Object category) {
        this.activity = activity;
        this.category = category;
    }

    @Override
    public void onPermissionGranted(boolean granted) {
        MainActivity act = (MainActivity) activity;
        DetectCategory category = (DetectCategory) this.category;
        final int defaultValue = MainActivity.defaultValue;
        act.getClass();
        // A denied permission does nothing here.
        if (granted) {
            // Either the main VIP flag or the test VIP flag in the sp_app_configuration
            // preferences unlocks the camera directly; both default to false.
            boolean vipVersion = App.instance.getSharedPreferences("sp_app_configuration", 0).getBoolean("sp_v_main", false) || App.instance.getSharedPreferences("sp_app_configuration", 0).getBoolean("sp_test_vip", false);
            if (vipVersion) {
                Intent intent = new Intent(act, CameraActivity.class);
                // The category travels as its ordinal, so the camera screen has to map it back
                // through the same enum order.
                intent.putExtra("key_category", category.ordinal());
                act.startActivity(intent);
            } else {
                SingleSubscribeActivity.start(act, DetectCategory.sourceOf(category));
            }
        }
    }

    @Override
    public void onGetOaid(String oaid) {
        OaidHost act = (OaidHost) activity;
        Context context = (Context) category;
        act.getClass();
        // The login task goes to ThreadHelper.runOnUiThread rather than running inside this
        // callback; the final 1 picks the task's mode.
        ThreadHelper.runOnUiThread(new SingleSubscribeLoginTask(act, oaid, context, 1));
    }
}
