/*
 * The class fulfils two callback roles by delegation: it builds data-binding weak listeners and
 * turns an image path into a compressed file's path. Its companion has no fields and holds static
 * helpers: fixed integer tables, string and StringBuilder concatenators, map-insert helpers and
 * unsigned reinterpretations. One group shares a view state code (1 removed, 2 visible, 3 gone, 4
 * invisible). mapVisibilityToState and effectiveVisibility read that code from a View,
 * visibilityName names it, and applyVisibilityChange writes it back to the view.
 */
package app.fragment.effects

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.databinding.CreateWeakListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.WeakListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.umeng.commonsdk.debug.UMLogUtils
import com.xz.easyscanner.utils.network.ImageCompressUtil
import compress.ImagePathCompressor
import enums.IntArrays
import java.lang.ref.ReferenceQueue

class SpecialEffectsUtils : CreateWeakListener, ImagePathCompressor {

    /**
     * Passes all three arguments unchanged to ViewDataBindingKtx.createWeakListener and returns
     * its listener.
     */
    override fun create(
        viewDataBinding: ViewDataBinding?,
        localFieldId: Int,
        referenceQueue: ReferenceQueue<ViewDataBinding>?
    ): WeakListener<*> = ViewDataBindingKtx.createWeakListener(viewDataBinding, localFieldId, referenceQueue)

    /**
     * Gives the absolute path of the file ImageCompressUtil returns, or null when it returns no
     * file.
     */
    override fun compressImage(path: String): String? = ImageCompressUtil.compressImage(path)?.absolutePath

    companion object {

        @JvmStatic
        fun iterableIterator(
            iterable: Iterable<*>, receiverName: String, function: Function1<*, *>, functionName: String
        ): Iterator<*> = iterable.iterator()

        @JvmStatic
        fun sequenceIterator(
            sequence: Sequence<*>, receiverName: String, function: Function1<*, *>, functionName: String
        ): Iterator<*> = sequence.iterator()

        /**
         * Stores a new empty list under key and returns that same list, so adding to the result
         * fills the map's entry; a list already under key is replaced, not reused.
         */
        @JvmStatic
        fun putNewListLinked(map: LinkedHashMap<Any?, ArrayList<Any?>>, key: Any?): ArrayList<Any?> =
            ArrayList<Any?>().also { map[key] = it }

        /**
         * Appends to the caller's builder, which stays changed, and returns its whole text: a
         * builder holding "a" with "b" and "c" gives "abc"; a null argument appends "null".
         */
        @JvmStatic
        fun appendTwo(builder: StringBuilder, one: String?, two: String?): String {
            builder.append(one)
            builder.append(two)
            return builder.toString()
        }

        /**
         * Works like putNewListLinked for any MutableMap: an existing entry under key is
         * overwritten with the new empty list.
         */
        @JvmStatic
        fun putNewList(map: MutableMap<Any?, ArrayList<Any?>>, key: Any?): ArrayList<Any?> =
            ArrayList<Any?>().also { map[key] = it }

        /**
         * Appends whatever UMLogUtils.makeUrl returns for url and returns the builder's full text,
         * not just the appended part.
         */
        @JvmStatic
        fun appendUrl(url: String?, builder: StringBuilder): String {
            builder.append(UMLogUtils.makeUrl(url))
            return builder.toString()
        }

        /**
         * A null text starts the builder with the four characters "null".
         */
        @JvmStatic
        fun newBuilderWith(text: String?): StringBuilder = StringBuilder().append(text)

        @JvmStatic
        fun charSequenceLength(
            sequence: CharSequence, receiverName: String, function: Function1<*, *>, functionName: String
        ): Int = sequence.length

        /**
         * Input 1 to 16 maps to a fixed code. 4, 5, 6, 8 and 11 map to themselves and the rest are
         * shuffled, e.g. 7 gives 12 and 16 gives -1. Any other input, such as 0 or 17, throws
         * NullPointerException.
         */
        @JvmStatic
        fun mapFragmentState(type: Int): Int = when (type) {
            1 -> 0
            2 -> 1
            3 -> 2
            4 -> 4
            5 -> 5
            6 -> 6
            7 -> 12
            8 -> 8
            9 -> 3
            10 -> 13
            11 -> 11
            12 -> 9
            13 -> 10
            14 -> 15
            15 -> 20
            16 -> -1
            else -> throw NullPointerException()
        }

        /**
         * Maps a view visibility to a state: 2 visible, 3 gone, 4 invisible.
         */
        @JvmStatic
        fun mapVisibilityToState(visibility: Int): Int = when (visibility) {
            // Any other value, e.g. 5, throws IllegalArgumentException with the message "Unknown
            // visibility 5".
            View.VISIBLE -> 2
            View.INVISIBLE -> 4
            View.GONE -> 3
            else -> throw IllegalArgumentException(concatInt("Unknown visibility ", visibility))
        }

        /**
         * A fully transparent visible view counts as invisible.
         */
        @JvmStatic
        fun effectiveVisibility(view: View): Int = if (view.alpha == 0f && view.visibility == View.VISIBLE) {
            // Only an alpha of exactly 0 counts; at 0.01 a visible view still gives 2, and a GONE
            // view with alpha 0 still gives 3.
            4
        } else {
            mapVisibilityToState(view.visibility)
        }

        /**
         * Codes 1 to 6 have names; any other code throws NullPointerException.
         */
        @JvmStatic
        fun jsActionName(action: Int): String = when (action) {
            1 -> "none"
            2 -> "js://wappay"
            3 -> "js://update"
            4 -> "loc:openweb"
            5 -> "loc:setResult"
            6 -> "loc:exit"
            else -> throw NullPointerException()
        }

        @JvmStatic
        fun values(): IntArray = IntArrays.ordinals(16)

        /**
         * other is reinterpreted as unsigned before adding, so negatives wrap: 5u plus -1 adds
         * 4294967295u and overflows back to 4u.
         */
        @JvmStatic
        fun addUInt(value: UInt, other: Int): UInt = value + other.toUInt()

        /**
         * Names the shared state codes; any other value, including 0, returns the text "null", not
         * a null reference.
         */
        @JvmStatic
        fun visibilityName(state: Int): String = when (state) {
            1 -> "REMOVED"
            2 -> "VISIBLE"
            3 -> "GONE"
            4 -> "INVISIBLE"
            else -> "null"
        }

        /**
         * 5 to 7 share one name and 8 and 9 another, so a name does not lead back to one code;
         * values outside 1 to 16 throw NullPointerException.
         */
        @JvmStatic
        fun networkTypeName(type: Int): String = when (type) {
            1 -> "WIFI"
            2 -> "unicom2G"
            3 -> "mobile2G"
            4 -> "telecom2G"
            5, 6, 7 -> "telecom3G"
            8, 9 -> "unicom3G"
            10 -> "LTE"
            11 -> "IDEN"
            12 -> "HSUPA"
            13 -> "HSPA"
            14 -> "HSPAP"
            15 -> "5G"
            16 -> "none"
            else -> throw NullPointerException()
        }

        /**
         * Only 4 and 5 give true and 1 to 3 give false; every other value, 0 included, throws
         * NullPointerException instead of returning false.
         */
        @JvmStatic
        fun isFastNetwork(type: Int): Boolean = when (type) {
            5 -> true
            1, 2, 3 -> false
            4 -> true
            else -> throw NullPointerException()
        }

        /**
         * Passes the element at index to function and returns function's result; an out-of-range
         * index throws before function runs.
         */
        @JvmStatic
        fun invokeOnChar(sequence: CharSequence, index: Int, function: (Char) -> Any?): Any? =
            function(sequence[index])

        /**
         * The byte is reinterpreted, not range-checked: -1 arrives as 255u.
         */
        @JvmStatic
        fun invokeOnUByte(bytes: ByteArray, index: Int, function: (UByte) -> Any?): Any? =
            function(bytes[index].toUByte())

        /**
         * -1 arrives as 4294967295u.
         */
        @JvmStatic
        fun invokeOnUInt(ints: IntArray, index: Int, function: (UInt) -> Any?): Any? =
            function(ints[index].toUInt())

        /**
         * -1 arrives as ULong.MAX_VALUE.
         */
        @JvmStatic
        fun invokeOnULong(longs: LongArray, index: Int, function: (ULong) -> Any?): Any? =
            function(longs[index].toULong())

        /**
         * -1 arrives as 65535u.
         */
        @JvmStatic
        fun invokeOnUShort(shorts: ShortArray, index: Int, function: (UShort) -> Any?): Any? =
            function(shorts[index].toUShort())

        /**
         * Codes other than 1 to 3 give the text "null".
         */
        @JvmStatic
        fun operationStateName(impact: Int): String = when (impact) {
            1 -> "NONE"
            2 -> "ADDING"
            3 -> "REMOVING"
            else -> "null"
        }

        /**
         * The templates write a null argument as "null" and show fragment through its toString().
         */
        @JvmStatic
        fun concatFragment(prefix: String?, fragment: Fragment?, suffix: String?): String = "$prefix$fragment$suffix"

        @JvmStatic
        fun concatInt(prefix: String?, value: Int): String = "$prefix$value"

        /**
         * Adds to the inclusive end: 1..10 with 2 gives 12.
         */
        @JvmStatic
        fun rangeEndPlus(range: IntRange, step: Int): Int = range.endInclusive + step

        /**
         * Both ends are inclusive; a first greater than last gives an iterator with no elements.
         */
        @JvmStatic
        fun intRangeIterator(first: Int, last: Int): IntIterator = IntRange(first, last).iterator()

        @JvmStatic
        fun concatTwo(first: String?, other: String?): String = "$first$other"

        /**
         * Appends a space, then the view, its adapter, layout manager and context, each through
         * toString; a missing adapter or layout manager shows as "null".
         */
        @JvmStatic
        fun appendViewText(view: RecyclerView, builder: StringBuilder): String {
            builder.append(" $view, adapter:${view.adapter}, layout:${view.layoutManager}, context:${view.context}")
            return builder.toString()
        }

        @JvmStatic
        fun concatIntBetween(prefix: String?, value: Int, to: String?): String = "$prefix$value$to"

        @JvmStatic
        fun concatThree(first: String?, second: String?, third: String?): String = "$first$second$third"

        /**
         * Returns the builder rather than a String, so the caller can keep appending.
         */
        @JvmStatic
        fun concatWithInt(prefix: String?, value: Int, suffix: String?): StringBuilder =
            StringBuilder().append(prefix).append(value).append(suffix)

        /**
         * Returns normally only for null; any non-null value throws ClassCastException.
         */
        @JvmStatic
        fun throwIfNotNull(value: Any?) {
            if (value != null) {
                throw ClassCastException()
            }
        }

        /**
         * Applies a state to the view: 1 removes it from its parent, 2 makes it visible,
         * 3 gone and 4 invisible.
         */
        @JvmStatic
        fun applyVisibilityChange(state: Int, view: View) {
            // Each log message is built only when FragmentManager verbose logging is on; 0 throws
            // NullPointerException, and codes above 4 change nothing.
            when (state) {
                0 -> throw NullPointerException()
                2 -> {
                    if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to VISIBLE")
                    }
                    view.visibility = View.VISIBLE
                }
                3 -> {
                    if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to GONE")
                    }
                    view.visibility = View.GONE
                }
                4 -> {
                    if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to INVISIBLE")
                    }
                    view.visibility = View.INVISIBLE
                }
                1 -> {
                    // The cast throws ClassCastException for a parent that is not a ViewGroup;
                    // with no parent the view is left alone, so a second call after removal does
                    // nothing.
                    val parent = view.parent as ViewGroup?
                    parent?.let {
                        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                            Log.v("FragmentManager", "SpecialEffectsController: Removing view $view from container " + "$parent")
                        }
                        parent.removeView(view)
                    }
                }
                else -> {
                }
            }
        }
    }
}
