/*
 * Stand-in for the Umeng common SDK, which no registry serves: getOaid gives this device an id
 * (made once per process) on a worker thread, as the SDK answers off the main thread.
 */
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.UUID;

public final class UMConfigure {
    private static final String DEVICE_ID = UUID.randomUUID().toString();

    private UMConfigure() {
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
        new Thread(() -> listener.onGetOaid(DEVICE_ID), "oaid").start();
    }
}
