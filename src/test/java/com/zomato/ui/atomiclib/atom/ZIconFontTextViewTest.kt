/*
 * Checks the icon-font view's touch feedback and its shadow toggle. With feedback on, a press
 * darkens the text colour, and a release or cancel puts the original colour back. Only a full
 * press and release counts as a click. The expected pressed colour is computed with the library's
 * darkenColor helper, so the test does not hard-code it.
 */
package com.zomato.ui.atomiclib.atom

import android.graphics.Color
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.utils.darkenColor
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Suppress("DEPRECATION")
class ZIconFontTextViewTest {

    /**
     * Sends one touch event at (1, 1) through dispatchTouchEvent, so the view's full touch
     * handling runs.
     */
    private fun touch(view: android.view.View, action: Int) =
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))

    @Test
    fun pressDarkensGlyphAndReleaseRestoresAndClicks() {
        TestHost.start()
        val view = ZIconFontTextView(TestHost.context())
        var clicks = 0
        view.setOnClickListener { clicks++ }
        view.setTextColor(Color.RED)
        view.enableFeedbackOnTouch(true)
        // Two presses: each darkens from the original colour and puts it back on release.
        repeat(2) {
            touch(view, MotionEvent.ACTION_DOWN)
            // The pressed colour is darkenColor applied to the original red with these same
            // arguments.
            assertEquals(Color.RED.darkenColor(1f, 0.7f), view.currentTextColor)
            touch(view, MotionEvent.ACTION_UP)
            assertEquals(Color.RED, view.currentTextColor)
        }
        assertEquals(2, clicks)
        touch(view, MotionEvent.ACTION_DOWN)
        touch(view, MotionEvent.ACTION_CANCEL)
        // Cancel restores the colour without a click, so the count stays at two.
        assertEquals(Color.RED, view.currentTextColor)
        assertEquals(2, clicks)
    }

    @Test
    fun shadowTurnsOnAndOff() {
        TestHost.start()
        val view = ZIconFontTextView(TestHost.context())
        view.setShadowOnIconfont(true)
        assertEquals(ContextCompat.getColor(view.context, R.color.text_shadow), view.shadowColor)
        // The shadow radius comes from a dimension read as a pixel offset and is compared as a
        // float.
        assertEquals(view.resources.getDimensionPixelOffset(R.dimen.icon_font_shadow_radius).toFloat(), view.shadowRadius, 0.01f)
        view.setShadowOnIconfont(false)
        assertEquals(ContextCompat.getColor(view.context, R.color.color_transparent), view.shadowColor)
    }
}
