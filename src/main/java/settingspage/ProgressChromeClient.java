/*
 * Drives the held WebViewActivity's progressBar from a WebView's load progress. It reaches the
 * field directly, so the bar must be set up before the page begins loading.
 */
package settingspage;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.xz.easyscanner.module.settings.WebViewActivity;

/**
 * Shows WebViewActivity's page progress in its progress bar and hides the bar at 100.
 */
public final class ProgressChromeClient extends WebChromeClient {
    public final WebViewActivity activity;

    public ProgressChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // At 100 or more the bar hides; below that the bar shows again and takes the value, so a
        // progress of 40 reads 40.
        if (newProgress >= 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
