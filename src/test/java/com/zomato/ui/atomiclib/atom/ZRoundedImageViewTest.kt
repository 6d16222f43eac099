/*
 * Checks the thin themed wrappers. The rounded and circular image views measure by aspect ratio,
 * and the radio button and switch get their drawables and toggle on taps. The measured helper
 * passes an exact spec for a positive size and an unspecified one otherwise, so each case shows
 * which side leads.
 */
package com.zomato.ui.atomiclib.atom

import android.view.View.MeasureSpec
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** ZRadioButton, ZSwitch, ZRoundedImageView and ZCircularImageView: the thin themed wrappers. */
@RunWith(RobolectricTestRunner::class)
class ZRoundedImageViewTest {

    private fun measured(view: android.view.View, width: Int, height: Int): Pair<Int, Int> {
        // Zero or less becomes UNSPECIFIED, leaving that side free to follow the ratio.
        fun spec(size: Int) = if (size > 0) MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY) else MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        view.measure(spec(width), spec(height))
        return view.measuredWidth to view.measuredHeight
    }

    @Test
    fun aspectRatioFromXmlShapesTheMeasure() {
        // The ratio comes from an XML attribute and is read as a float.
        val attrs = Robolectric.buildAttributeSet().addAttribute(com.zomato.ui.atomiclib.R.attr.aspectRatio, "1.5").build()
        val view = ZRoundedImageView(TestHost.context(), attrs)
        assertEquals(1.5f, view.aspectRatio)
        // A width of 300 divided by the ratio 1.5 gives a height of 200.
        assertEquals(300 to 200, measured(view, 300, 0))
        // Without a width the height leads.
        assertEquals(300 to 200, measured(view, 0, 200))
        // No ratio keeps the base measure.
        view.aspectRatio = ZRoundedImageView.UNSET_ASPECT_RATIO
        assertEquals(300 to 50, measured(view, 300, 50))
    }

    @Test
    fun circularImageKeepsRatioAndZeroSize() {
        val view = ZCircularImageView(TestHost.context())
        view.aspectRatio = 2f
        // With ratio 2, a width of 300 gives a height of 150 and a height of 50 gives a width of
        // 100.
        assertEquals(300 to 150, measured(view, 300, 0))
        assertEquals(100 to 50, measured(view, 0, 50))
        // With neither side given, the size stays zero.
        assertEquals(0 to 0, measured(view, 0, 0))
    }

    @Test
    fun radioAndSwitchTakeThemedStyles() {
        val radio = ZRadioButton(TestHost.context())
        radio.performClick()
        radio.performClick()
        // A second tap on a radio button does not uncheck it.
        assertTrue(radio.isChecked)
        assertTrue(radio.buttonDrawable != null)

        val switch = ZSwitch(TestHost.context())
        assertTrue(switch.thumbDrawable != null && switch.trackDrawable != null)
        switch.performClick()
        assertTrue(switch.isChecked)
        switch.performClick()
        assertFalse(switch.isChecked)
        // The switch measures to a positive width even with no size given.
        assertTrue(measured(switch, 0, 0).first > 0)
    }
}
