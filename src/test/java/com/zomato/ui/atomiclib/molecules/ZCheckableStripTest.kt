/*
 * Checks how ZCheckableStrip.addSubtitleAndExtraText builds one spanned label for its compound
 * button from the primary text, a coloured extra text and a subtitle. It also checks that the
 * enabled flag reaches both the strip and its button.
 */
package com.zomato.ui.atomiclib.molecules

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.zomato.ui.atomiclib.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZCheckableStripTest {

    @Test
    fun extraTextAndSubtitleJoinThePrimaryText() {
        TestHost.start()
        val ctx = TestHost.context()
        val strip = ZCheckableStrip(ctx, selectorType = ZCheckableStripV2.SELECTOR_CHECKBOX)
        strip.primaryText = "Paneer"
        strip.addSubtitleAndExtraText(extraText = "Bestseller", subtitle = "Serves 2")
        val text = strip.compoundButton!!.text as Spanned
        assertEquals("Paneer Bestseller\nServes 2", text.toString())
        // The extra text starts after "Paneer " at index 7 and ends before the newline at 17.
        val extra = text.getSpans(0, text.length, ForegroundColorSpan::class.java).first { text.getSpanStart(it) == 7 }
        assertEquals(17, text.getSpanEnd(extra))
        assertEquals(ctx.getColor(R.color.sushi_orange_500), extra.foregroundColor)
        // primaryText reads back the whole joined label, not only the text that was set.
        assertEquals("Paneer Bestseller\nServes 2", strip.primaryText)

        // a long primary text puts the extra text on its own line; disabling greys the strip out
        strip.primaryText = "Paneer butter masala with rice"
        strip.addSubtitleAndExtraText(enabled = false, extraText = "New")
        // Here the extra text goes on its own line, and with no subtitle the label still ends with
        // a newline.
        assertEquals("Paneer butter masala with rice\nNew\n", strip.compoundButton!!.text.toString())
        assertFalse(strip.isEnabled)
        assertFalse(strip.compoundButton!!.isEnabled)
    }
}
