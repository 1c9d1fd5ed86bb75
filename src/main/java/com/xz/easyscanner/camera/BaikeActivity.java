/*
 * Shows a web page full-screen in a WebView. onCreate sets a light status bar and a colored
 * status-bar background, inflates the layout and calls init, which reads the "web_url" and
 * "web_title" extras, configures the WebView and loads the URL. BaikeWebViewClient keeps link
 * navigation inside the view. BaikeChromeClient drives the public progressBar field, so init must
 * assign that field before loading starts.
 */
package com.xz.easyscanner.camera;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import com.xz.easyscanner.R;

import base.BaseActivity;

public class BaikeActivity extends BaseActivity {
    public ProgressBar progressBar;
    public WebView webView;

    public static final int defaultValue = 0;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(getResources().getColor(R.color.color957342));
        setContentView(R.layout.activity_baike);
        init();
        findViewById(R.id.backIcon).setOnClickListener(it -> {
            onBackPressed();
        });
    }

    public final void init() {
        String baikUrl = getIntent().getStringExtra("web_url");
        // With no URL there is nothing to show, so the activity finishes before touching any view.
        // onCreate still wires the back icon afterwards.
        if (TextUtils.isEmpty(baikUrl)) {
            finish();
            return;
        }
        String title = getIntent().getStringExtra("web_title");
        // A missing or empty title leaves the layout's own text in place.
        if (!TextUtils.isEmpty(title)) {
            AppCompatTextView titleTv = findViewById(R.id.titleTv);
            titleTv.setText(title);
        }
        progressBar = findViewById(R.id.pb_progress);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);

        webView.setWebViewClient(new BaikeWebViewClient());
        webView.setWebChromeClient(new BaikeChromeClient(this));
        webView.loadUrl(baikUrl);
    }

}
