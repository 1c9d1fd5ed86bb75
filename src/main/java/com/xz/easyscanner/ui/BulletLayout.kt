/*
 * Shows six bullet images that fly right to left across the view at a fixed speed, in two rows
 * that alternate. The children are made once in init and reused in turn through getAImage.
 * onMeasure sizes the view to two image rows plus a gap, and onLayout parks every child just past
 * the right edge. While the view is attached, a Timer fires AnimTask every 1500 ms, and AnimTask
 * hands itself to ThreadHelper.runOnUiThread. runStep picks the next child, places it in the row
 * given by the task's top flag, flips that flag, and slides the child's left edge across the view
 * over 5000 ms.
 */
package com.xz.easyscanner.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import thread.ThreadHelper
import callback.UiTask
import com.xz.easyscanner.R
import com.xz.easyscanner.utils.layoutInflater
import java.util.Timer
import java.util.TimerTask

/**
 * 子弹layout，6个子弹图，依次飞行，速度固定
 */

class BulletLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Count of bullets launched; only its value modulo 6 is used, to pick a child.
     */
    private var index = 0

    /**
     * Inflates bullet_image and returns its FrameLayout root, showing the given drawable; throws
     * if the layout has no image id.
     */
    private fun newImage(@DrawableRes imageRes: Int): FrameLayout {
        val view = context.layoutInflater().inflate(R.layout.bullet_image, null, false)
        val image = view.findViewById<ImageView>(R.id.image)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.image))
        image.apply {
            this.setImageResource(imageRes)
        }
        return view as FrameLayout
    }

    private lateinit var timer: Timer

    private lateinit var animTask: AnimTask

    /**
     * Vertical gap between the two rows, read on first use.
     */
    private val midInterval: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen.defaultDividerThickness)
    }

    /**
     * Child order sets the launch order: bullet_05 and bullet_06 fly first, then 01 to 04.
     */
    init {
        addView(newImage(R.drawable.bullet_05))
        addView(newImage(R.drawable.bullet_06))
        addView(newImage(R.drawable.bullet_01))
        addView(newImage(R.drawable.bullet_02))
        addView(newImage(R.drawable.bullet_03))
        addView(newImage(R.drawable.bullet_04))
    }

    internal fun getAImage(): View = getChildAt((index++) % 6)

    /**
     * Places the view just off the right edge (left = width), in the top row (0..h) or the bottom
     * row (h+gap..2h+gap). It uses the measured size, so it only works after onMeasure.
     */
    internal fun initToLeft(imageView: View, top: Boolean = true) {
        when (top) {
            true -> imageView.layout(width, 0, width + imageView.measuredWidth, imageView.measuredHeight)
            else -> imageView.layout(width, imageView.measuredHeight+midInterval, width + imageView.measuredWidth,
                    imageView.measuredHeight*2+midInterval)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A bullet starts every 1500 ms and each flight lasts 5000 ms, so up to four are moving at
        // once. With six children, a child is reused after 9000 ms, after its previous flight has
        // ended. A cancelled timer and a used task can't be scheduled again, so each attach makes
        // new ones.
        timer = Timer()
        animTask = AnimTask(this)
        timer.schedule(animTask, 0, 1500)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer.cancel()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        (0 until childCount).forEach {
            initToLeft(getChildAt(it))
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // Height is two rows of the first child's height plus the gap, and width takes the spec
        // size as given. Children are measured before the height is set because the height needs
        // their measured size.
        val image = getChildAt(0)
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), image.measuredHeight*2+midInterval)
    }


    class AnimTask(val layout: BulletLayout) : TimerTask() {

        override fun run() {
            ThreadHelper.runOnUiThread(UiTask(5, layout, this))
        }

        companion object {
            @JvmStatic
            fun runStep(layout: BulletLayout, task: AnimTask) = with(task) {

                // This runs inside with(task), so top here is the task's own flag.
                val imageView = layout.getAImage()
                layout.initToLeft(imageView, top)

                val valueAnimator = ValueAnimator.ofFloat(1f).apply {
                    duration = 5000
                    interpolator = LinearInterpolator()
                    addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {

                        // t and b are fixed when the listener is made, from the row chosen at
                        // launch, so flipping top below does not move this bullet.
                        val t = if (top) 0 else imageView.measuredHeight + layout.midInterval

                        val b = if (top)  imageView.measuredHeight
                            else imageView.measuredHeight*2+layout.midInterval


                        override fun onAnimationUpdate(animation: ValueAnimator) {
                            val percent = animatedFraction

                            // animatedFraction runs from 0 to 1, moving left from width to
                            // -measuredWidth. With width 1000 and an image 100 wide, left is 1000
                            // at the start, 450 halfway and -100 at the end, fully off screen.
                            val left = (layout.width - (percent * (layout.width + imageView.measuredWidth))).toInt()

                            val right = left + imageView.measuredWidth

                            imageView.layout(left, t, right, b)
                        }
                    })
                }

                top = !top
                valueAnimator.start()

            }
        }

        /**
         * Starts false, so the first bullet flies in the bottom row, and the rows alternate after
         * that.
         */
        var top = false
    }
}
