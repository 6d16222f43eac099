/*
 * Checks that a rating tag built from JSON shows its title in white on a GradientDrawable
 * background whose fill, corner radius and minimum width come from the data's colour and size
 * keyword. The same view is then rebound with new data, so the second pair of assertions also
 * shows that a rebind replaces the earlier size metrics.
 */
package com.zomato.ui.atomiclib.snippets

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZTagRatingV3Test {

    @Test
    fun whiteTitleOnRoundedTagSizedByKeyword() {
        TestHost.start()
        val tag = ZTagRatingV3(TestHost.context())
        // The size keyword "large" selects the size_100 corner radius and the size_60 minimum
        // width asserted below.
        tag.setRatingData(TestHost.gson().fromJson("""{"title":{"text":"4.5"},"bg_color":{"hex":"#FF0000"},"size":"large"}""", V3TagRatingData::class.java))
        val res = tag.resources
        val title = tag.findViewById<StaticTextView>(R.id.ratingText)
        assertEquals("4.5", title.shownText())
        assertEquals(Color.WHITE, title.getTextColor())
        val bg = tag.background as GradientDrawable
        // GradientDrawable.color is nullable, so the !! fails the test with an exception if no
        // solid fill was set.
        assertEquals(Color.RED, bg.color!!.defaultColor)
        assertEquals(res.getDimensionPixelOffset(R.dimen.size_100).toFloat(), bg.cornerRadius)
        assertEquals(res.getDimensionPixelOffset(R.dimen.size_60), tag.minimumWidth)

        // an unknown keyword gets the small metrics with micro corners
        tag.setRatingData(V3TagRatingData().apply { tagSize = "Large" })
        // "Large" differs from "large" only in case, so this shows the keyword match is
        // case-sensitive.
        assertEquals(res.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat(), (tag.background as GradientDrawable).cornerRadius)
        assertEquals(res.getDimensionPixelOffset(R.dimen.rating_100_min_width), tag.minimumWidth)
    }
}
