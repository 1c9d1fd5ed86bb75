/*
 * Builds AboutActivity and WebViewActivity on their own and reads their views through fields the
 * activities expose. About must show the manifest's versionName in the version_name format, open
 * two web pages from its links and finish on a tap. The web page must load the url extra, show the
 * title extra, track progress until 100, and finish on back or when started without a url.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.xz.easyscanner.R;
import com.xz.easyscanner.module.settings.AboutActivity;
import com.xz.easyscanner.module.settings.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** Job 8: About and the web pages. */
public class PagesTest extends HomeTestBase {

    @Test
    public void aboutShowsVersionAndTwoLinksAndClosesOnTap() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The version shown is the one that the app's manifest gives.
        String versionName = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        // getString with an argument fills versionName into the format held by version_name.
        assertEquals(about.getString(R.string.version_name, versionName), about.versionText.getText().toString());
        Spanned text = (Spanned) about.agreementText.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(about.getString(R.string.src_user_terms),
                text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        // Each link opens WebViewActivity; assertPage checks the page file the url ends with and
        // the title extra.
        links[0].onClick(about.agreementText);
        assertPage(about, "privacy_policy_cn.html", about.getString(R.string.privacy_policy));
        links[1].onClick(about.agreementText);
        assertPage(about, "user_terms_cn.html", about.getString(R.string.user_agreement));
        about.container.performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void webPageLoadsUrlShowsTitleHidesProgressAt100AndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("web_url", "https://www.docs.example/scanner/user_terms_cn.html").putExtra("web_title", "Terms");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf(page.webView);
        assertEquals("https://www.docs.example/scanner/user_terms_cn.html", web.getLastLoadedUrl());
        assertEquals("Terms", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // Progress is driven by calling the page's WebChromeClient directly, as the WebView would
        // while loading.
        web.getWebChromeClient().onProgressChanged(page.webView, 40);
        assertEquals(View.VISIBLE, page.progressBar.getVisibility());
        assertEquals(40, page.progressBar.getProgress());
        // At 100 the bar is hidden; below 100 it stays visible with the reported value.
        web.getWebChromeClient().onProgressChanged(page.webView, 100);
        assertEquals(View.GONE, page.progressBar.getVisibility());
        page.onBackPressed();
        assertTrue(page.isFinishing());

        // An intent without web_url leaves the page nothing to load, and the page finishes during
        // setup.
        WebViewActivity empty = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)).setup().get();
        assertTrue(empty.isFinishing());
    }
}
