/*
 * Exercises WindowInsetsHandler's default methods through an anonymous implementer, dispatching a
 * fixed system-bar inset of 24 top and 48 bottom to a parent view. Under the default TestHost
 * bridge, handleInsets pads the top and bottom views by inset plus extra padding and passes the
 * insets to its callback. setFitSystemWindowsForViews then leaves the views not fitting system
 * windows. When the bridge reports edge-to-edge off, no padding is added and fitting is applied.
 * TestHost.start must run before the context is taken.
 */
package com.zomato.ui.atomiclib.utils

import android.view.View
import android.widget.FrameLayout
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WindowInsetsHandlerTest {

    /**
     * An empty object is enough because the behaviour under test lives in the interface's default
     * methods.
     */
    private val handler = object : WindowInsetsHandler {}
    /**
     * Only systemBars carry insets, 24 px top and 48 px bottom; every other type stays zero.
     */
    private val insets = WindowInsetsCompat.Builder()
        .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48)).build()

    @Test
    fun systemBarsPadTopAndBottomViews() {
        TestHost.start()
        val context = TestHost.context()
        val parent = FrameLayout(context)
        val top = View(context)
        val bottom = View(context)
        var seen: WindowInsetsCompat? = null
        handler.handleInsets(parent, top, bottom, extraTopPadding = 5, extraBottomPadding = 6) { seen = it }
        // The listener set by handleInsets runs only when insets are dispatched to that parent, so
        // the padding checks must follow this call.
        ViewCompat.dispatchApplyWindowInsets(parent, insets)
        // The 24 top inset plus extraTopPadding 5 gives 29, and the 48 bottom inset plus 6 gives
        // 54.
        assertEquals(29, top.paddingTop)
        assertEquals(54, bottom.paddingBottom)
        assertEquals(insets, seen)
        // The null entry checks that null views in the list are skipped rather than failing.
        val views = arrayListOf<View?>(top, null)
        handler.setFitSystemWindowsForViews(views, true)
        // With edge-to-edge on, the requested true is not applied to the view.
        assertFalse(top.fitsSystemWindows)
    }

    @Test
    fun withoutEdgeToEdgeInsetsAreLeftToTheViews() {
        TestHost.start(object : TestHost.Bridge() { override fun isEdgeToEdgeEnabled() = false })
        val context = TestHost.context()
        val parent = FrameLayout(context)
        val top = View(context)
        handler.handleInsets(parent, top)
        ViewCompat.dispatchApplyWindowInsets(parent, insets)
        // With edge-to-edge off, the handler adds no padding and leaves the insets to the views.
        assertEquals(0, top.paddingTop)
        handler.setFitSystemWindowsForViews(arrayListOf(top, null), true)
        assertTrue(top.fitsSystemWindows)
    }
}
