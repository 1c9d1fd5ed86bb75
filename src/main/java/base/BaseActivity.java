package base;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Base of the app's screens. The theme has a title bar; a screen whose isTitleBarHidden() is true
 * (the default) goes without it.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isTitleBarHidden()) {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        }
    }

    public boolean isTitleBarHidden() {
        return true;
    }

    /** Lays the content out under a transparent status bar, or back below it. */
    public void setFullScreen(boolean fullScreen) {
        Window window = getWindow();
        if (fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** Dark status bar icons on a light bar when light is true. */
    public void applyStatusBarStyle(boolean light) {
        Window window = getWindow();
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }
}
