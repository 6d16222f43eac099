/*
 * Checks that an IconFont view uses FontWrapper's icon typeface. With touch feedback on, a press
 * darkens its default text colour and a move restores it. The press still ends in one click on
 * release. Turning the shadow on sets a 2 px radius and the text_shadow colour.
 */
package com.zomato.ui.atomiclib.atom

import android.view.MotionEvent
import com.zomato.ui.atomiclib.utils.FontWrapper
import com.zomato.ui.atomiclib.utils.darkenColor
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IconFontTest {

    @Test
    fun iconFontGlyphWithTouchFeedback() {
        TestHost.start()
        val view = IconFont(TestHost.context())
        assertSame(FontWrapper.getTypeface(FontWrapper.Fonts.IconFont), view.typeface)
        var clicks = 0
        view.setOnClickListener { clicks++ }
        view.enableFeedbackOnTouch(true)
        val base = view.defaultTextColor
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // The pressed colour is darkenColor(1f, 0.7f) applied to the default colour.
        assertEquals(base.darkenColor(1f, 0.7f), view.currentTextColor)
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1f, 1f, 0))
        assertEquals(base, view.currentTextColor)
        // No click is counted before ACTION_UP, even though the colour was already restored on the
        // move.
        assertEquals(0, clicks)
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(1, clicks)

        view.setShadowOnIconfont(true)
        assertTrue(view.shadowOnIconFont)
        assertEquals(2f, view.shadowRadius, 0.01f)
        assertEquals(view.resources.getColor(com.zomato.ui.atomiclib.R.color.text_shadow), view.shadowColor)
    }
}
