/*
 * Robolectric tests for BaikeActivity, the in-app web page started with web_url and web_title
 * extras. One test follows a whole visit: the URL loads and the title shows, the page's chrome
 * client drives the progress bar, tapped links stay in the same WebView, and a geolocation prompt
 * is answered through an alert dialog. The other test checks that a start without a URL closes the
 * screen at once.
 */
package camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.TextView;

import com.xz.easyscanner.R;
import com.xz.easyscanner.camera.BaikeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaikeActivityTest {

    /**
     * setup() runs the whole start-up (create, start, resume), so the page load and title are in
     * place when this returns; the title is always Rose.
     */
    private static BaikeActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaikeActivity.class)
                .putExtra("web_url", url).putExtra("web_title", "Rose");
        return Robolectric.buildActivity(BaikeActivity.class, intent).setup().get();
    }

    @Test
    public void loadsUrlWithTitleProgressLinksAndLocationPrompt() {
        BaikeActivity activity = open("http://127.0.0.1:9/baike/Rose");
        assertEquals("http://127.0.0.1:9/baike/Rose", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals("Rose", ((TextView) activity.findViewById(R.id.titleTv)).getText().toString());

        WebChromeClient chrome = shadowOf(activity.webView).getWebChromeClient();
        chrome.onProgressChanged(activity.webView, 2);
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        // After a progress of 2 the bar must be visible and must read 5.
        assertEquals(5, activity.progressBar.getProgress());
        chrome.onProgressChanged(activity.webView, 100);
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        // A true return means the activity handled the link itself, and the next assertion shows
        // it loaded the link into the same WebView.
        assertTrue(shadowOf(activity.webView).getWebViewClient()
                .shouldOverrideUrlLoading(activity.webView, "http://127.0.0.1:9/baike/Lily"));
        assertEquals("http://127.0.0.1:9/baike/Lily", shadowOf(activity.webView).getLastLoadedUrl());

        List<Boolean> answers = new ArrayList<>();
        // The callback records the allow flag it receives. The positive button must produce true,
        // and the main looper is idled first so that any answer posted from the click has run.
        chrome.onGeolocationPermissionsShowPrompt("http://127.0.0.1:9",
                (origin, allow, retain) -> answers.add(allow));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(List.of(true), answers);
    }

    @Test
    public void withoutUrlCloses() {
        // A null web_url must leave the activity finishing straight after setup.
        assertTrue(open(null).isFinishing());
    }
}
