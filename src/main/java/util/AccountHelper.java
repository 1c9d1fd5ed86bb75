package util;

import android.content.Context;

/**
 * The account's user id at the subscription backend: the device id (OAID) stored under "sp_oaid",
 * or "" before it was fetched.
 */
public final class AccountHelper {

    public static String getUserId(Context context) {
        return context.getSharedPreferences("sp_app_configuration", Context.MODE_PRIVATE).getString("sp_oaid", "");
    }
}
