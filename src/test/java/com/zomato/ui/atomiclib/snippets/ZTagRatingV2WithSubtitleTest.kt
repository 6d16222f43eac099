/*
 * Binds V2TagRatingData to ZTagRatingV2WithSubtitle and checks the rating text, subtitle,
 * container colour, and the underline separator that follows show_underline.
 */
package com.zomato.ui.atomiclib.snippets

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZTagRatingV2WithSubtitleTest {

    @Test
    fun tagSubtitleAndUnderline() {
        TestHost.start()
        val view = ZTagRatingV2WithSubtitle(TestHost.context())
        val data = TestHost.gson().fromJson(
            """{"title":{"text":"4.3"},"subtitle":{"text":"Delivery"},"bg_color":{"hex":"#0000FF"},"show_underline":true}""",
            V2TagRatingData::class.java)
        view.setRatingData(data)
        assertEquals("4.3", view.findViewById<TextView>(R.id.ratingText).text.toString())
        assertEquals("Delivery", view.findViewById<TextView>(R.id.ratingSubtitle).text.toString())
        val container = view.findViewById<View>(R.id.ratingContainer)
        // bg_color paints the container's GradientDrawable background.
        assertEquals(Color.BLUE, (container.background as GradientDrawable).color!!.defaultColor)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.subtitleSeparator).visibility)

        // Changing the same data object and binding again is enough, because show_underline is
        // read on each bind; null hides the separator.
        data.showUnderline = null
        view.setRatingData(data)
        assertEquals(View.GONE, view.findViewById<View>(R.id.subtitleSeparator).visibility)
    }
}
