/*
 * Installs touch listeners that dim a group of views while a container is pressed and restore them
 * on release. Each public function fixes its target views once, then sends every touch event on
 * the container to a helper. The helper sets all targets to the given alpha on ACTION_DOWN and
 * back to 1 on ACTION_UP or ACTION_CANCEL. The listeners always return false, so the container's
 * own touch handling still runs after them.
 */
package com.xz.easyscanner.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/************************************************
 *   View 的 扩展函数
 ************************************************/

/************************************************
 *   触摸时修改透明度的工具方法
 ************************************************/
@SuppressLint("ClickableViewAccessibility")
@JvmOverloads
fun FrameLayout.addTouchChildTransparencyListener(
    list: List<View>? = null,
    alpha: Float = 0.5f
) {
    // With no list, the children present now are captured; views added later are not dimmed, and a
    // container with no children gets no listener.
    if (list == null) {
        val childrenList = ArrayList<View>()
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            childrenList.add(child)
        }
        if (childrenList.isNotEmpty()) {
            setOnTouchListener { view, event ->
                touchAlphaForChildren(childrenList, alpha, view, event)
            }
        }
    } else {
        // An explicit list is used as given, so the listener is installed even when the list is
        // empty.
        setOnTouchListener { view, event ->
            touchAlphaForList(list, alpha, view, event)
        }
    }
}

@SuppressLint("ClickableViewAccessibility")
@JvmOverloads
fun ViewGroup.addTouchChildTransparencyListenerViewGroup(alpha: Float = 0.5f) {
    val childrenList = ArrayList<View>()
    for (i in 0 until childCount) {
        val child: View = getChildAt(i)
        childrenList.add(child)
    }
    if (childrenList.isNotEmpty()) {
        setOnTouchListener { view, event ->
            touchAlphaForViews(childrenList, alpha, view, event)
        }
    }
}

/**
 * With alpha 0.5, a press sets every view to 0.5, and a release or cancel sets it to 1 rather than
 * to any earlier alpha. Moves change nothing, and .let turns every branch into a false return.
 */
private fun touchAlphaForList(views: List<View>, alpha: Float, child: View, event: MotionEvent) =
    when (event?.action) {
        MotionEvent.ACTION_DOWN ->
            views.forEach {
                it.alpha = alpha
            }
        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
            views.forEach {
                it.alpha = 1f
            }
        else -> {
        }
    }.let { false }

private fun touchAlphaForViews(views: List<View>, alpha: Float, content: View, event: MotionEvent) =
    when (event?.action) {
        MotionEvent.ACTION_DOWN ->
            views.forEach {
                it.alpha = alpha
            }
        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
            views.forEach {
                it.alpha = 1f
            }
        else -> {
        }
    }.let { false }

private fun touchAlphaForChildren(childrenList: List<View>, alpha: Float, content: View, event: MotionEvent) =
    when (event?.action) {
        MotionEvent.ACTION_DOWN ->
            childrenList.forEach {
                it.alpha = alpha
            }
        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
            childrenList.forEach {
                it.alpha = 1f
            }
        else -> {
        }
    }.let { false }
