package com.xz.easyscanner.camera;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps navigation inside the WebView: every URL the page navigates to is loaded into the same
 * view rather than handled elsewhere.
 */
public final class BaikeWebViewClient extends WebViewClient {
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        return;
    }
    @Override public void onPageFinished(WebView webView, String url) {
    }

    @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
