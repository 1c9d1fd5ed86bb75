/*
 * Checks the account sync that MainActivity runs at start-up against the local SubscriptionServer.
 * The device id from OaidListener is stored once and never replaced. The stored membership flag is
 * set to whatever the server holds for that id. The sync's result reaches MobclickAgent as an
 * api_request_status event.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.umeng.analytics.MobclickAgent;
import com.xz.easyscanner.module.main.MainActivity;

import app.subscribe.callbacks.OaidHost;
import app.subscribe.callbacks.OaidListener;

import org.junit.Test;

import standin.SubscriptionServer;

/** Jobs 11 and 13: the account sync at start-up, and the api status it reports to analytics. */
public class AccountSyncTest extends HomeTestBase {

    /**
     * The stored membership flag, which is false when the key is absent.
     */
    private static boolean member() {
        return prefs().getBoolean("sp_v_main", false);
    }

    @Test
    public void firstStartStoresTheDeviceIdOnceAndMembershipFollowsTheAccount() {
        // Membership starts true, so seeing it turn false proves the sync overwrote it.
        prefs().edit().putBoolean("sp_v_main", true).commit();
        MainActivity main = startMain();
        // An empty id is never stored.
        new OaidListener(OaidHost.Holder.INSTANCE, main).onGetOaid("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", prefs().getString("sp_oaid", ""));

        // Drops the events logged so far, so the status check below sees only what follows.
        MobclickAgent.clear();
        idleFor(1000);
        idleUntil(() -> !prefs().getString("sp_oaid", "").isEmpty());
        String id = prefs().getString("sp_oaid", "");
        // The backend holds no membership for this device, so the stored one follows it.
        idleUntil(() -> !member());
        assertTrue(MobclickAgent.events.stream().anyMatch(e -> e.id.equals("api_request_status")
                && "200-api/account/info".equals(e.values.get("status"))));

        new OaidListener(OaidHost.Holder.INSTANCE, main).onGetOaid("another-id");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(id, prefs().getString("sp_oaid", ""));
    }

    @Test
    public void storedDeviceIdIsUsedForTheAccount() {
        prefs().edit().putString("sp_oaid", "stored-device").commit();
        // The server reports membership only for this id, so the flag can turn true only if the
        // stored id was the one sent.
        SubscriptionServer.setMembership("stored-device", true);
        startMain();
        idleUntil(AccountSyncTest::member);
        assertEquals("stored-device", prefs().getString("sp_oaid", ""));
    }
}
