/*
 * Opens a URL in an in-app WebView, with an optional title. It is reached through start(), which
 * puts the URL and title into the intent under web_url and web_title. onCreate sets a light status
 * bar on a white background and inflates the layout. init then reads those extras, enables
 * JavaScript, DOM storage and geolocation, attaches the page and progress clients, and loads the
 * URL. The back icon finishes the activity.
 */
package com.xz.easyscanner.module.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import base.BaseActivity;

import com.xz.easyscanner.R;

import com.xz.easyscanner.camera.BaikeWebViewClient;
import settingspage.ProgressChromeClient;

public class WebViewActivity extends BaseActivity {

  public static final int DEFAULT_VALUE = 0;
  public WebView webView;
  public ProgressBar progressBar;

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The light status bar flag draws dark status icons, to suit the white bar color set on the
    // next line.
    getWindow().getDecorView().setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    getWindow().setStatusBarColor(getResources().getColor(R.color.colorWhite));
    setContentView(R.layout.a_web_view);

    init();

    findViewById(R.id.iv_back).setOnClickListener(v -> finish());
  }

  /**
   * These extra keys must match the ones init reads.
   */
  public static void start(Context context, String url, String title) {
    Intent intent = new Intent(context, WebViewActivity.class);
    intent.putExtra("web_url", url);
    intent.putExtra("web_title", title);
    context.startActivity(intent);
  }

  @Override public final boolean isTitleBarHidden() {
    return false;
  }

  public final void init() {
    String url = getIntent().getStringExtra("web_url");
    if (TextUtils.isEmpty(url)) finish();
    String title = getIntent().getStringExtra("web_title");
    // With no title passed, the title view keeps whatever text the layout gives it.
    if (!TextUtils.isEmpty(title)) {
      AppCompatTextView titleView = findViewById(R.id.tv_title);
      titleView.setText(title);
    }
    progressBar = findViewById(R.id.progress_bar);
    webView = findViewById(R.id.web_w);

    WebSettings webSettings = webView.getSettings();
    // 设置js
    webSettings.setJavaScriptEnabled(true);
    // 设置dom storage
    webSettings.setDomStorageEnabled(true);
    webSettings.setGeolocationEnabled(true);

    webView.setWebViewClient(new BaikeWebViewClient());
    webView.setWebChromeClient(new ProgressChromeClient(this));

    // Loading starts only after both clients are attached, so callbacks for the first page reach
    // them.
    webView.loadUrl(url);
  }
}
