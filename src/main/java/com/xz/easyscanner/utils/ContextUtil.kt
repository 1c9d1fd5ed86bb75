/*
 * Context helpers: one reports whether an active network is available and shows a long error toast
 * when it is not, the other returns a LayoutInflater.
 */
package com.xz.easyscanner.utils

import android.content.Context
import android.net.ConnectivityManager
import android.view.LayoutInflater

/************************************************
 *   检查网络是否可用，不可用时弹出提示
 ************************************************/
fun Context.checkNetWork(): Boolean = if ((getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        .activeNetworkInfo?.isAvailable == true
) {
    true
} else {
    // When there is no active network the info is null, so that case also shows the toast and
    // returns false.
    showNetworkErrorToast()
    false
}

fun Context.layoutInflater(): LayoutInflater = LayoutInflater.from(this)
