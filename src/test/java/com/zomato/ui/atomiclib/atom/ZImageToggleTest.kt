/*
 * Checks that a tap on the image toggle flips its data, swaps the thumb drawable, moves the thumb
 * to the end and recolours the track. The new state is reported to the listener. Without data a
 * tap does nothing. Setting the state from code moves the thumb back but does not call the
 * listener.
 */
package com.zomato.ui.atomiclib.atom

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.zomato.ui.atomiclib.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZImageToggleTest {

    @Test
    fun tapFlipsDataMovesThumbAndReports() {
        val toggle = ZImageToggle(TestHost.context())
        val thumb = toggle.findViewById<ImageView>(R.id.thumb)
        val track = toggle.findViewById<android.view.View>(R.id.track)
        // Two distinct drawables, so assertSame can tell which one the thumb shows.
        val on = ColorDrawable(Color.GREEN)
        val off = ColorDrawable(Color.GRAY)
        val toggled = mutableListOf<Boolean>()
        toggle.setZImageToggleInteraction(object : ZImageToggle.ZImageToggleInteraction {
            override fun onToggled(isChecked: Boolean) { toggled += isChecked }
        })

        // No data: taps do nothing.
        toggle.performClick()
        assertTrue(toggled.isEmpty())
        assertFalse(toggle.isChecked())

        // The toggle starts unchecked, so the off drawable shows first; GREEN is the track colour
        // expected once checked.
        val data = ZImageToggle.ZImageToggleData(on, off, Color.GREEN, Color.GRAY, false)
        toggle.setData(data)
        assertSame(off, thumb.drawable)
        toggle.performClick()
        // The tap writes the new state into the data object itself.
        assertTrue(data.isChecked)
        assertEquals(listOf(true), toggled)
        assertSame(on, thumb.drawable)
        // When checked, the thumb moves to the end, vertically centred.
        assertEquals(Gravity.END or Gravity.CENTER_VERTICAL, (thumb.layoutParams as FrameLayout.LayoutParams).gravity)
        // The track background is a GradientDrawable whose colour follows the state.
        assertEquals(Color.GREEN, shadowOf(track.background as GradientDrawable).lastSetColor)

        // Setting the state by code does not report it.
        toggle.isChecked(false)
        assertFalse(toggle.isChecked())
        // When unchecked, the thumb goes back to the start.
        assertEquals(Gravity.START or Gravity.CENTER_VERTICAL, (thumb.layoutParams as FrameLayout.LayoutParams).gravity)
        assertEquals(listOf(true), toggled)
    }
}
