/*
 * Opens each item of the home screen's More menu in turn on one MainActivity: About, two web pages
 * and two dialogs, checking each dialog's texts and what its buttons do. The cancel-subscription
 * dialog is opened twice, once for each button, because either button closes it.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.xz.easyscanner.R;
import com.xz.easyscanner.module.main.MainActivity;
import com.xz.easyscanner.module.settings.AboutActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 3: the More menu of the home screen, its pages and dialogs. */
public class MenuTest extends HomeTestBase {

    /**
     * Opens the popup from fl_more and taps the item inside it; the tap must close the menu before
     * the next step.
     */
    private static void choose(MainActivity main, int item) {
        main.findViewById(R.id.fl_more).performClick();
        // The application's latest popup window is the one that fl_more just opened.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(item).performClick();
        assertFalse(menu.isShowing());
    }

    /**
     * Reads a dialog view's text; the view must be a TextView.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void moreMenuItemsOpenTheirPagesAndDialogs() {
        MainActivity main = startMain();
        choose(main, R.id.settings_v_item_about);
        next(main, AboutActivity.class);
        choose(main, R.id.settings_v_item_user_agreement);
        assertPage(main, "user_terms_cn.html", main.getString(R.string.string_user_agreement));
        choose(main, R.id.settings_v_item_privacy_policy);
        assertPage(main, "privacy_policy_cn.html", main.getString(R.string.string_privacy_policy));

        choose(main, R.id.settings_v_item_subcribe_problem);
        Dialog question = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.string_subscription_problem_question_1), text(question, R.id.titleTextView));
        assertEquals(main.getString(R.string.string_subscription_problem_answer_1), text(question, R.id.contentTextView));
        assertEquals(main.getString(R.string.string_i_know), text(question, R.id.negativeButton));
        // The negativeButton, labelled with string_i_know, only closes the dialog.
        question.findViewById(R.id.negativeButton).performClick();
        assertFalse(question.isShowing());

        choose(main, R.id.settings_v_item_cancel_subcribe);
        Dialog cancel = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.string_cancel_sub), text(cancel, R.id.titleTextView));
        assertEquals(main.getString(R.string.string_cancel_sub_dialog_content), text(cancel, R.id.contentTextView));
        assertEquals(main.getString(R.string.cancel), text(cancel, R.id.positiveButton));
        // The positiveButton carries the cancel label; it closes the dialog and starts no
        // activity.
        cancel.findViewById(R.id.positiveButton).performClick();
        assertFalse(cancel.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        choose(main, R.id.settings_v_item_cancel_subcribe);
        cancel = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.string_cancel), text(cancel, R.id.negativeButton));
        // The negativeButton, labelled string_cancel, closes the dialog and opens the
        // cancel_subscription_cn.html page titled with string_cancel_sub.
        cancel.findViewById(R.id.negativeButton).performClick();
        assertFalse(cancel.isShowing());
        assertPage(main, "cancel_subscription_cn.html", main.getString(R.string.string_cancel_sub));
    }
}
