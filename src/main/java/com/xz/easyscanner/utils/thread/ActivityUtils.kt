/*
 * Builds a compat insets controller over this activity's window and its decor view.
 */
package com.xz.easyscanner.utils.thread

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat

fun Activity.getWindowInsetsController(): WindowInsetsControllerCompat {
    return WindowInsetsControllerCompat(this.window, window.decorView)
}
