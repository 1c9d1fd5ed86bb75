/*
 * Stand-in for the Umeng common SDK, which no registry serves: the callback of UMConfigure.getOaid.
 */
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
