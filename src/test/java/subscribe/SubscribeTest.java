/*
 * Runs SingleSubscribeActivity and AlipayLoginActivity end to end under Robolectric. HostRedirect
 * points the api.example host either at the local SubscriptionServer or at an address where
 * requests fail. Each test starts clean: a fresh device id in the preferences, no recorded
 * MobclickAgent events and a zeroed click guard, and tearDown clears PayTask's paid flag. page and
 * loginPage build the activities the way the app starts them. waitUntil, toast and event turn
 * asynchronous outcomes into assertions.
 */
package subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.umeng.analytics.MobclickAgent;
import com.xz.easyscanner.R;
import com.xz.easyscanner.module.subscribe.AlipayLoginActivity;
import com.xz.easyscanner.module.subscribe.SingleSubscribeActivity;
import com.xz.easyscanner.module.subscribe.api.SubsApi;
import com.xz.easyscanner.utils.network.HostRedirect;

import dialogs.PurchaseDialog;
import dialogs.SubscriptionDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;
import java.util.function.BooleanSupplier;

import standin.SubscriptionServer;
import utils.ClickGuard;

/** Jobs 9 and 10: the subscription page and the Alipay login page against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so each test gets a new id and accounts bound in
     * one test stay out of the others, since the server looks accounts up by device.
     */
    private final String device = "dev-" + UUID.randomUUID();

    @Before
    public void setUp() throws Exception {
        // The system property redirects api.example to the address that start returns; tests that
        // need failures overwrite it before acting.
        System.setProperty(HostRedirect.PROPERTY, "api.example=" + SubscriptionServer.start());
        prefs().edit().putString("sp_oaid", device).commit();
        MobclickAgent.clear();
        // The guard's last click time is static and would carry over between tests; zeroing it
        // lets each test's first click count.
        ClickGuard.lastClickTime = 0;
    }

    @After
    public void tearDown() {
        // The paid answer is static and would otherwise leak into later tests.
        PayTask.setPaidForTest(false);
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("sp_app_configuration", 0);
    }

    /**
     * Work finishes on other threads and posts back, so this idles the main looper repeatedly with
     * short sleeps until the condition holds or ten seconds pass.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private boolean toast(int id) {
        return ShadowToast.showedToast(app.getString(id));
    }

    /**
     * Holds the shared list's lock while streaming over it; a null key matches on the event id
     * alone.
     */
    private static boolean event(String id, String key, String value) {
        synchronized (MobclickAgent.events) {
            return MobclickAgent.events.stream().anyMatch(e -> e.id.equals(id)
                    && (key == null || value.equals(e.values.get(key))));
        }
    }

    /**
     * Opens the page the way the app does, from a host activity, and builds it from the intent
     * that start queued; productIndex leaves -1 once a product has loaded.
     */
    private SingleSubscribeActivity page() throws InterruptedException {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        SingleSubscribeActivity.start(home, "home_banner");
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        SingleSubscribeActivity page = Robolectric.buildActivity(SingleSubscribeActivity.class, intent).setup().get();
        waitUntil(() -> page.productIndex != -1);
        return page;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void pageShowsBackendProductTogglesAgreementAndCloses() throws Exception {
        SingleSubscribeActivity page = page();
        shadowOf(Looper.getMainLooper()).idle();
        // 101 is the backend's product, as against 1 for the bundled product in
        // backendDownShowsBundledProductAndNetworkToast.
        assertEquals(101, page.productIndex);
        assertEquals("Subscribe for ¥12 a year", text(page, R.id.tv_buy));
        assertTrue(text(page, R.id.tv_buy_desc).startsWith("Was ¥30"));
        assertFalse(toast(R.string.toast_network_error));
        assertTrue(event("subscribe_show", "source", "home_banner"));

        // Each overlay click flips agreed.
        page.findViewById(R.id.overlay).performClick();
        assertTrue(page.agreed);
        page.findViewById(R.id.overlay).performClick();
        assertFalse(page.agreed);

        page.findViewById(R.id.iv_close_page).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void backendDownShowsBundledProductAndNetworkToast() throws Exception {
        // Points the host at port 1 on the loopback address, where the product request is expected
        // to fail, so the page falls back.
        System.setProperty(HostRedirect.PROPERTY, "api.example=http://127.0.0.1:1");
        SingleSubscribeActivity page = page();
        waitUntil(() -> toast(R.string.toast_network_error));
        assertEquals(1, page.productIndex);
        assertEquals("Subscribe for ¥18 a year", text(page, R.id.tv_buy));
    }

    @Test
    public void buyWithoutAgreementAndBindingThenLoginResumesToUnpaidAnswer() throws Exception {
        SingleSubscribeActivity page = page();
        // Buying before agreeing shows a PurchaseDialog that repeats the buy text.
        page.findViewById(R.id.content_view).performClick();
        PurchaseDialog dialog = (PurchaseDialog) ShadowDialog.getLatestDialog();
        assertEquals(text(page, R.id.tv_buy), dialog.messageView.getText().toString());

        // Closing the dialog counts as agreeing and continues the purchase; with no account bound
        // to this device, the page opens the login page for a result with request code 100.
        dialog.closeButton.performClick();
        assertTrue(page.agreed);
        ShadowActivity shadow = shadowOf(page);
        waitUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult login = shadow.getNextStartedActivityForResult();
        assertEquals(100, login.requestCode);
        assertEquals(AlipayLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertTrue(toast(R.string.string_subscribe_login_reminder));

        // Binds the device through SubsApi, as a finished login would, then returns RESULT_OK so
        // the page resumes the purchase.
        assertEquals(200, SubsApi.postAlipayLogin(device, "code-1").getCode());
        shadow.receiveResult(login.intent, Activity.RESULT_OK, null);
        // PayTask's paid flag is false by default, so the resumed purchase ends in a cancel toast,
        // no membership flag and a subscribe_fail event.
        waitUntil(() -> toast(R.string.pay_cancel));
        assertFalse(prefs().getBoolean("sp_v_main", false));
        assertTrue(event("subscribe_fail", "product_id", "101"));
    }

    @Test
    public void paidAnswerSetByTestMakesMember() throws Exception {
        // The device is bound before the page opens, so buying goes straight to payment.
        SubsApi.postAlipayLogin(device, "code-2");
        SingleSubscribeActivity page = page();
        page.findViewById(R.id.overlay).performClick();
        PayTask.setPaidForTest(true);
        page.findViewById(R.id.content_view).performClick();
        // The second quick click is absorbed: only one subscribe_click event is expected.
        page.findViewById(R.id.content_view).performClick();
        waitUntil(() -> toast(R.string.subs_pay_success));
        assertTrue(prefs().getBoolean("sp_v_main", false));
        assertEquals(1, MobclickAgent.events.stream().filter(e -> e.id.equals("subscribe_click")).count());
        assertTrue(event("subscribe_success", "price", "12"));
    }

    private AlipayLoginActivity loginPage() {
        Intent intent = new Intent(app, AlipayLoginActivity.class).putExtra("is_from_vivo_login", true);
        return Robolectric.buildActivity(AlipayLoginActivity.class, intent).setup().get();
    }

    @Test
    public void loginPageAgreesInDialogSignsInAndLogsIn() throws Exception {
        AlipayLoginActivity page = loginPage();
        page.findViewById(R.id.cb_user_agreement).performClick();
        assertTrue(page.agreed);
        page.findViewById(R.id.cb_user_agreement).performClick();
        assertFalse(page.agreed);

        // Logging in without agreeing shows a SubscriptionDialog, and nothing is bound to the
        // device yet.
        page.findViewById(R.id.layout_login).performClick();
        SubscriptionDialog dialog = (SubscriptionDialog) ShadowDialog.getLatestDialog();
        assertNull(SubscriptionServer.boundAccount(device));
        // The negative button is the one that agrees and lets sign-in go on.
        dialog.negativeButton.performClick();
        assertTrue(page.agreed);
        // Once the device is bound on the server, the page finishes with RESULT_OK and a success
        // toast.
        waitUntil(page::isFinishing);
        assertTrue(toast(R.string.string_subscribe_succ));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertNotNull(SubscriptionServer.boundAccount(device));
    }

    @Test
    public void loginFailureAndNoNetworkShowTheirMessages() throws Exception {
        // An empty device id makes sign-in fail with a deviceId is missing toast while the page
        // stays open.
        prefs().edit().putString("sp_oaid", "").commit();
        AlipayLoginActivity page = loginPage();
        page.findViewById(R.id.cb_user_agreement).performClick();
        page.findViewById(R.id.layout_login).performClick();
        waitUntil(() -> ShadowToast.showedToast("deviceId is missing"));
        assertFalse(page.isFinishing());

        // The same page, now pointed at an unreachable host, gives the network error toast
        // instead.
        System.setProperty(HostRedirect.PROPERTY, "api.example=http://127.0.0.1:1");
        page.findViewById(R.id.layout_login).performClick();
        waitUntil(() -> toast(R.string.toast_network_error));
        assertFalse(page.isFinishing());
    }
}
