/*
 * Single-line text view that scrolls its text as a marquee without needing real focus, because it
 * always reports itself focused.
 */
package com.xz.easyscanner.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 伪装成已经获得焦点的textView，实现自动滚动（仅仅针对自己）
 */
class MarqueeTextView : androidx.appcompat.widget.AppCompatTextView {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        init()
    }

    constructor(context: Context, set: AttributeSet?, def: Int) : super(context, set, def) {
        init()
    }

    private fun init() {
        ellipsize = TextUtils.TruncateAt.MARQUEE
        maxLines = 1
        // -1 repeats the marquee forever.
        marqueeRepeatLimit = -1
        setSingleLine()
    }

    /**
     * The marquee runs only for a focused view; returning true satisfies that for this view alone.
     */
    override fun isFocused(): Boolean {
        return true
    }
}
