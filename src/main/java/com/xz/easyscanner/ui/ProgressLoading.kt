/*
 * Builds and drives a loading dialog whose spinner is an AnimationDrawable. create makes a new
 * dialog on each call and stores it and its drawable in companion fields, replacing the earlier
 * ones. showLoading and hideLoading pair showing or dismissing the dialog with starting or
 * stopping that stored drawable.
 */
package com.xz.easyscanner.ui

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.MainThread
import com.xz.easyscanner.R

/**
 * loading 对话框，全局只有一个
 *
 */
class ProgressLoading private constructor(context: Context, theme: Int) : Dialog(context, theme) {

    companion object {
        private lateinit var mDialog: ProgressLoading

        private var animDrawable: AnimationDrawable? = null

        @JvmOverloads
        fun create(context: Context, showMessage: Boolean = true): ProgressLoading {
            mDialog = ProgressLoading(context, R.style.TransparentDialogTheme2)
            mDialog.setContentView(R.layout.progress_loading)
            mDialog.setCancelable(true)
            mDialog.setCanceledOnTouchOutside(false)

            // Reassigning attributes pushes the centered gravity and the 0.2 dim amount to the
            // window.
            mDialog.window!!.apply {
                attributes.gravity = Gravity.CENTER
                attributes.apply {
                    dimAmount = 0.2f
                }.let {
                    attributes = it
                }
            }

            val imageView = mDialog.findViewById<ImageView>(R.id.iv_loading)
            val textView = mDialog.findViewById<TextView>(R.id.tv_msg)

            if (!showMessage) {
                textView.visibility = View.GONE
            } else {
                textView.visibility = View.VISIBLE
            }

            // The iv_loading background must be an AnimationDrawable or this cast throws.
            animDrawable = imageView.background as AnimationDrawable
            return mDialog
        }
    }

    @MainThread
    fun showLoading() {
        show()
        // Because animDrawable is shared, this starts the drawable from the latest create call.
        animDrawable?.start()
    }

    @MainThread
    fun hideLoading() {
        dismiss()
        animDrawable?.stop()
    }
}
