package com.xz.easyscanner.camera;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Reports WebView loading progress to the owning BaikeActivity's progress bar and answers web
 * geolocation requests with a native OK/Cancel dialog.
 */
public final class BaikeChromeClient extends WebChromeClient {
    public final BaikeActivity activity;

    public BaikeChromeClient(BaikeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Progress runs 0 to 100. At 100 the bar is hidden; below that it is shown with at least
        // 5, so a report of 2 draws as 5.
        if (newProgress >= 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(Math.max(newProgress, 5));
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Each outcome invokes the callback once. Retain is false, so the choice is not remembered
        // and the origin asks again next time. Cancelling the dialog, for example with back,
        // counts as a denial.
        new AlertDialog.Builder(activity)
                .setMessage(origin + " wants to use your location.")
                .setPositiveButton(android.R.string.ok,
                        (dialog, which) -> callback.invoke(origin, true, false))
                .setNegativeButton(android.R.string.cancel,
                        (dialog, which) -> callback.invoke(origin, false, false))
                .setOnCancelListener(dialog -> callback.invoke(origin, false, false))
                .show();
    }
}
