/*
 * Stand-in for the Alipay SDK's cashier entrance activity (com.alipay.sdk.app.APayEntranceActivity),
 * which no registry serves. PayTask starts it for a payment; a_2 is how a payment's result is
 * handed back to the waiting PayTask. This stand-in shows no cashier: no Alipay is present.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class APayEntranceActivity extends Activity {
    /** Receives a payment's result string. */
    public interface a_2 {
        void a(String result);
    }
}
