/*
 * Wraps the menu_more layout in a PopupWindow sized to its content, with five clickable rows that
 * share one listener given by the caller. The view binding is built by hand at construction. init
 * then sets up the window and applies the touch extension to each row, setOnclickListener wires up
 * the rows, and show anchors the popup under a view. A click on any row runs the caller's listener
 * and then dismisses the popup.
 */
package com.xz.easyscanner.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import com.xz.easyscanner.R
import com.xz.easyscanner.utils.addTouchChildTransparencyListenerViewGroup
import databinding.MoreInfoBinding

class MoreInfoPopupWindow(val context: Context) : PopupWindow(context) {

    /**
     * Inflates with no parent and looks up the five rows, throwing a NullPointerException that
     * names any missing id. The layout root must be a CardView or the cast fails.
     */
    private val binding = let {
        val view = LayoutInflater.from(context).inflate(R.layout.menu_more, null, false)
        val item1 = view.findViewById<LinearLayoutCompat>(R.id.settings_v_item_about)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.settings_v_item_about))
        val item2 = view.findViewById<LinearLayoutCompat>(R.id.settings_v_item_user_agreement)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.settings_v_item_user_agreement))
        val item3 = view.findViewById<LinearLayoutCompat>(R.id.settings_v_item_privacy_policy)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.settings_v_item_privacy_policy))
        val item4 = view.findViewById<LinearLayoutCompat>(R.id.settings_v_item_subcribe_problem)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.settings_v_item_subcribe_problem))
        val item5 = view.findViewById<LinearLayoutCompat>(R.id.settings_v_item_cancel_subcribe)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.settings_v_item_cancel_subcribe))
        MoreInfoBinding(view as CardView, item1, item2, item3, item4, item5)
    }

    init {
        contentView = binding.root
        width = WRAP_CONTENT
        height = WRAP_CONTENT
        // A transparent background keeps the card's look while still giving the window a
        // background, which dismissal by outside touch relies on.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        binding.item3.addTouchChildTransparencyListenerViewGroup()
        binding.item4.addTouchChildTransparencyListenerViewGroup()
        binding.item5.addTouchChildTransparencyListenerViewGroup()

        binding.item1.addTouchChildTransparencyListenerViewGroup()
        binding.item2.addTouchChildTransparencyListenerViewGroup()
    }

    /**
     * All five rows share one wrapper, so the listener tells them apart by the clicked view.
     * Calling this again replaces the previous listener on every row.
     */
    fun setOnclickListener(listener: View.OnClickListener) {
        // forward the click, then close the popup
        val click = View.OnClickListener { view ->
            listener.onClick(view)
            dismiss()
        }
        binding.item3.setOnClickListener(click)
        binding.item4.setOnClickListener(click)
        binding.item5.setOnClickListener(click)
        binding.item1.setOnClickListener(click)
        binding.item2.setOnClickListener(click)
    }

    fun show(view: View) {
        this.showAsDropDown(view)
    }
}
