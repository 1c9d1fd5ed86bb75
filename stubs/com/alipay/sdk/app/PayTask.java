/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask), which no registry serves.
 * payV2 runs its payment through the app's pay session pieces (PaySession, ActivityStarter,
 * ResultCallback, ErrorCheckTask): it starts the cashier entrance activity, and as no cashier is
 * present here, the session's error check answers with the default result, cancelled by the user
 * ("6001"); a cashier activity that cannot be started gives a failed answer ("4000"). Nothing pays,
 * unless a test's own call to setPaidForTest(true) has the cashier answer paid ("9000").
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.pay.context.PayContext;
import app.pay.session.ActivityStarter;
import app.pay.session.ErrorCheckTask;
import app.pay.session.PaySession;
import app.pay.session.ResultCallback;

public class PayTask {
    private static volatile boolean paidForTest;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: whether the cashier answers paid. The app and its start command never call it. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /** Blocks until the payment ends; call it off the main thread. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        PayContext.getInstance().context = activity.getApplicationContext();
        PaySession session = new PaySession(activity);
        Object lock = new Object();
        ResultCallback callback = new ResultCallback(session, lock);
        Intent intent = new Intent(activity, APayEntranceActivity.class);
        intent.putExtra("order_info", orderInfo);
        Handler main = new Handler(Looper.getMainLooper());
        synchronized (lock) {
            main.post(new ActivityStarter(session, intent, lock));
            if (paidForTest) {
                main.post(() -> callback.a("resultStatus={9000};memo={};result={"
                        + "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}}"));
            } else {
                main.post(new ErrorCheckTask(session, callback));
            }
            try {
                while (session.result == null) {
                    lock.wait();
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return toMap(session.result);
    }

    private static final Pattern FIELD = Pattern.compile("(resultStatus|memo|result)=\\{(.*?)\\}(;|$)");

    private static Map<String, String> toMap(String result) {
        Map<String, String> map = new HashMap<>();
        if (result == null || !result.startsWith("resultStatus=")) {
            // Not a cashier answer ("scheme_failed", or none): the payment failed.
            map.put("resultStatus", "4000");
            map.put("memo", result == null ? "" : result);
            map.put("result", "");
            return map;
        }
        Matcher m = FIELD.matcher(result);
        while (m.find()) {
            map.put(m.group(1), m.group(2));
        }
        return map;
    }
}
