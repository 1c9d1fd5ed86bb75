/*
 * Covers StartActivity's consent flow on fresh preferences: the dialog's title and its five-part
 * text with two links. Agreeing stores sp_agree_privacy, finishes and opens MainActivity; refusing
 * finishes and opens nothing. A launch with consent already stored skips the dialog and opens
 * MainActivity after a fixed 600 ms.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xz.easyscanner.R;
import com.xz.easyscanner.module.main.MainActivity;
import com.xz.easyscanner.module.main.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Job 1: launch and consent; the home screen that agreeing opens. */
public class LaunchTest extends HomeTestBase {

    @Test
    public void firstLaunchAgreeStoresConsentAndOpensHomeWithSixCards() {
        // Robolectric gives each test fresh preferences, so no consent is stored and the dialog
        // shows at once.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(start.getString(R.string.privacy_title), ((TextView) dialog.findViewById(R.id.titleTextView)).getText().toString());
        TextView content = dialog.findViewById(R.id.contentTextView);
        Spanned text = (Spanned) content.getText();
        // The body is the five strings joined without separators, so any change to one of these
        // resources changes this expectation.
        assertEquals(start.getString(R.string.privacy_content_1) + start.getString(R.string.privacy_content_2_user_agreement)
                + start.getString(R.string.privacy_content_3) + start.getString(R.string.privacy_content_4_privacy)
                + start.getString(R.string.privacy_content_5), text.toString());
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals(start.getString(R.string.privacy_content_2_user_agreement),
                text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        // Each link opens WebViewActivity; assertPage checks the page file the URL ends with and
        // the title extra.
        links[0].onClick(content);
        assertPage(start, "user_terms_cn.html", start.getString(R.string.user_terms));
        links[1].onClick(content);
        assertPage(start, "privacy_policy_cn.html", start.getString(R.string.privacy_policy));

        // The agree button is the view with id negativeButton; the label check catches the two
        // buttons being swapped.
        TextView agree = dialog.findViewById(R.id.negativeButton);
        assertEquals(start.getString(R.string.privacy_agree), agree.getText().toString());
        agree.performClick();
        assertTrue(prefs().getBoolean("sp_agree_privacy", false));
        Intent home = next(start, MainActivity.class);
        assertTrue(start.isFinishing());

        // Starting MainActivity with the intent that StartActivity sent checks the home screen
        // that agreeing actually leads to.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView cards = main.findViewById(R.id.rcv_content);
        int[] titles = {R.string.plant_title, R.string.animal_title, R.string.fruit_title, R.string.dishes_title,
                R.string.currency_title, R.string.logo_title};
        assertEquals(6, cards.getChildCount());
        // Cards are checked in order, each title matching its string and drawn at least partly on
        // screen.
        for (int i = 0; i < 6; i++) {
            TextView title = cards.getChildAt(i).findViewById(R.id.tv_home_item_title);
            assertEquals(main.getString(titles[i]), title.getText().toString());
            assertTrue(title.isShown() && title.getGlobalVisibleRect(new android.graphics.Rect()));
        }
    }

    @Test
    public void refuseClosesTheAppAndOpensNothing() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        TextView refuse = ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton);
        assertEquals(start.getString(R.string.privacy_refuse), refuse.getText().toString());
        refuse.performClick();
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
        // Refusing must not store consent, so the next launch asks again.
        assertFalse(prefs().getBoolean("sp_agree_privacy", false));
    }

    @Test
    public void laterLaunchShowsNoDialogAndOpensHomeAfter600ms() {
        prefs().edit().putBoolean("sp_agree_privacy", true).commit();
        // Read before the activity is built, so the 600 ms count from launch.
        long launched = SystemClock.uptimeMillis();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        // At 599 ms nothing has started; one more millisecond starts MainActivity, which fixes the
        // delay at 600 ms.
        idleUntilTime(launched, 599);
        assertNull(shadowOf(start).getNextStartedActivity());
        idleFor(1);
        next(start, MainActivity.class);
        assertTrue(start.isFinishing());
    }
}
