/*
 * Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk.app.AuthTask), which no registry serves:
 * a plain sign-in that answers done ("9000") with result_code "200" and a fresh auth code for the
 * auth info it is given.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    /** Blocks like the SDK's call; call it off the main thread. */
    public synchronized Map<String, String> authV2(String authInfo, boolean showLoading) {
        String authCode = UUID.randomUUID().toString().replace("-", "");
        Map<String, String> map = new HashMap<>();
        map.put("resultStatus", "9000");
        map.put("memo", "");
        map.put("result", "success=\"true\"&result_code=200&auth_code=" + authCode);
        return map;
    }
}
