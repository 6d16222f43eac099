/*
 * Binds V2TagRatingData to ZTagRatingV2 and checks its text, text colour, background colour, and
 * the sizes taken from its preset. It then checks that a null bind restyles the tag with its
 * defaults instead of keeping the old look.
 */
package com.zomato.ui.atomiclib.snippets

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZTagRatingV2Test {

    @Test
    fun tagShowsTitleOnColouredBackgroundSizedByPreset() {
        TestHost.start()
        val tag = ZTagRatingV2(TestHost.context())
        val data = TestHost.gson().fromJson("""{"title":{"text":"4.1"},"bg_color":{"hex":"#FF0000"},"right_icon":{"code":"e8"},"size":"200"}""",
            V2TagRatingData::class.java)
        tag.setRatingData(data)
        val res = tag.resources
        assertEquals("4.1", tag.textView.shownText())
        // The data gives no text colour, and the title is drawn in white.
        assertEquals(Color.WHITE, tag.textView.getTextColor())
        assertEquals(Color.RED, (tag.background as GradientDrawable).color!!.defaultColor)
        // Preset 200 takes its minimum width from its own dimension; the tag gets micro spacing on
        // the left and the text nano spacing on the right.
        assertEquals(res.getDimensionPixelOffset(R.dimen.rating_200_min_width), tag.minimumWidth)
        assertEquals(res.getDimensionPixelOffset(R.dimen.sushi_spacing_micro), tag.paddingLeft)
        assertEquals(res.getDimensionPixelOffset(R.dimen.sushi_spacing_nano), tag.textView.paddingRight)

        // null data still styles the tag: default preset and green
        tag.setRatingData(null)
        assertEquals(ContextCompat.getColor(tag.context, R.color.sushi_green_500), (tag.background as GradientDrawable).color!!.defaultColor)
        assertEquals(res.getDimensionPixelOffset(R.dimen.rating_100_min_width), tag.minimumWidth)
    }
}
