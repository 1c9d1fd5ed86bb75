package settingspage;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps every link of WebViewActivity's page inside its WebView.
 */
public final class AppWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
