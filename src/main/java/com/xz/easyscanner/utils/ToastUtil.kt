/*
 * Context extensions that show a short or long Toast from either a literal string or a string
 * resource ID, plus one fixed long toast for network errors.
 */
package com.xz.easyscanner.utils

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import com.xz.easyscanner.R

fun Context.showToastShort(string: String) {
    Toast.makeText(this, string, Toast.LENGTH_SHORT).show()
}

fun Context.showToastLong(string: String) {
    Toast.makeText(this, string, Toast.LENGTH_LONG).show()
}

fun Context.showToastShort(@StringRes msg: Int) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

fun Context.showToastLong(@StringRes msg: Int) {
    Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
}

fun Context.showNetworkErrorToast() {
    showToastLong(R.string.toast_network_error)
}
