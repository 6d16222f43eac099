/*
 * Checks that ProgressBarRatingView sizes its fill as a fraction of maxWidth, paints it with the
 * fill colour and shows the display text, and that a null bind leaves everything as it was.
 */
package com.zomato.ui.atomiclib.snippets

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProgressBarRatingViewTest {

    private fun data(json: String) = TestHost.gson().fromJson(json, ProgressBarRatingData::class.java)

    @Test
    fun fillIsProgressOfMaxWidth() {
        TestHost.start()
        val view = ProgressBarRatingView(TestHost.context())
        view.setData(data("""{"display_text":{"text":"Taste"},"fill_color":{"hex":"#0000FF"},"progress":0.37}"""))
        // Width is progress times maxWidth, truncated to an int; for instance, 0.37 of 200 pixels
        // would give 74.
        assertEquals((0.37f * view.maxWidth).toInt(), view.fillView.layoutParams.width)
        assertEquals(Color.BLUE, (view.fillView.background as ColorDrawable).color)
        assertEquals("Taste", view.textView.shownText())
        assertEquals(view.textView, view.getTooltipAnchorView())

        // Progress above 1 is capped, so 1.5 fills exactly maxWidth instead of overflowing the
        // bar.
        view.setData(data("""{"display_text":{"text":"Service"},"progress":1.5}"""))
        assertEquals(view.maxWidth, view.fillView.layoutParams.width)
        // null keeps what is shown
        view.setData(null)
        assertEquals("Service", view.textView.shownText())
        assertEquals(view.maxWidth, view.fillView.layoutParams.width)
    }
}
