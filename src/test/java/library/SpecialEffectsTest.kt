/*
 * Exercises SpecialEffectsUtils and the helpers on its companion, imported as U, judged only by
 * their results. The first test compresses a PNG from ImageCompressTest into a JPEG path in the
 * cache folder and builds a listener tied to a binding. The other tests pin down what each mapper
 * and string helper returns, including the inputs that throw.
 */
package library

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.fragment.effects.SpecialEffectsUtils
import app.fragment.effects.SpecialEffectsUtils.Companion as U
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.lang.ref.ReferenceQueue

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SpecialEffectsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun compressImageGivesTheCompressedPathAndCreateTheWeakListener() {
        val png = ImageCompressTest.writePng(context, "effects.png")
        val path = SpecialEffectsUtils().compressImage(png.path)!!
        assertEquals(context.cacheDir, File(path).parentFile)
        // One assert covers two checks: the path names a .jpg file, and that file was written with
        // content.
        assertTrue(path.endsWith(".jpg") && File(path).length() > 0)
        assertNull(SpecialEffectsUtils().compressImage(""))

        // An anonymous subclass over a bare View is enough of a binding for create to hold.
        val binding = object : ViewDataBinding(View(context)) {}
        val listener = SpecialEffectsUtils().create(binding, 7, ReferenceQueue())
        assertSame(binding, listener.binder)
        assertEquals(7, listener.localFieldId)
    }

    @Test
    fun mappers() {
        val states = U.values().map { U.mapFragmentState(it) }
        // Every companion value maps to a distinct state, and the last one maps to -1.
        assertEquals(16, states.toSet().size)
        assertEquals(-1, states.last())
        assertThrows(NullPointerException::class.java) { U.mapFragmentState(17) }
        assertThrows(IllegalArgumentException::class.java) { U.mapVisibilityToState(5) }
        val parent = FrameLayout(context)
        val view = View(context).also { parent.addView(it); it.alpha = 0f }
        assertEquals(4, U.effectiveVisibility(view))
        // An attached view with alpha 0 reads as 4 before any change; after
        // applyVisibilityChange(3), the same view reads as 3.
        U.applyVisibilityChange(3, view)
        assertEquals(3, U.effectiveVisibility(view))
        U.applyVisibilityChange(1, view)
        assertNull(view.parent)
        // This call acts on the view that the previous change already removed from its parent.
        assertThrows(NullPointerException::class.java) { U.applyVisibilityChange(0, view) }
        assertEquals(U.networkTypeName(5), U.networkTypeName(7))
        assertEquals(listOf("null", "null"), listOf(U.visibilityName(9), U.operationStateName(0)))
        assertEquals(listOf(true, false), listOf(U.isFastNetwork(4), U.isFastNetwork(3)))
        assertEquals("js://wappay", U.jsActionName(2))
    }

    @Test
    fun stringHelpers() {
        assertEquals("anullb", U.appendTwo(StringBuilder("a"), null, "b"))
        assertEquals("see http://x", U.appendUrl("http://x", StringBuilder("see ")))
        // Adding -1 to 0u wraps around to the largest UInt, 4294967295.
        assertEquals(listOf(4u, 4294967295u), listOf(U.addUInt(5u, -1), U.addUInt(0u, -1)))
        assertEquals(7, U.rangeEndPlus(1..5, 2))
        // The byte -1 is read as the unsigned value 255 before the lambda sees it.
        assertEquals(255.toUByte(), U.invokeOnUByte(byteArrayOf(-1), 0) { it })
        assertEquals("a1b", U.concatWithInt("a", 1, "b").toString())
        assertTrue(U.appendViewText(RecyclerView(context), StringBuilder("x")).contains(", adapter:null, layout:null"))
        assertThrows(ClassCastException::class.java) { U.throwIfNotNull("") }
    }
}
