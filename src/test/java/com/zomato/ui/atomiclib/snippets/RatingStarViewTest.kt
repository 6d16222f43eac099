/*
 * Binds RatingData to RatingStarView and inspects its five RatingItemV2 stars through their
 * private fillPercent field. It also checks the title, subtitle and separator views. Fill values
 * are rounded to tenths so float leftovers compare equal to values like 0.4.
 */
package com.zomato.ui.atomiclib.snippets

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class RatingStarViewTest {

    private val ids = listOf(R.id.one, R.id.two, R.id.three, R.id.four, R.id.five)

    private fun RatingStarView.stars() = ids.map { findViewById<RatingItemV2>(it) }

    /**
     * Rounds each fill to one decimal: 0.4000001 × 10 rounds to 4, which gives 0.4.
     */
    private fun RatingStarView.fills() = stars().map { Math.round(ReflectionHelpers.getField<Double>(it, "fillPercent") * 10) / 10.0 }

    @Test
    fun ratingFillsStarsAndShowsTexts() {
        TestHost.start()
        val view = RatingStarView(TestHost.context())
        val data = TestHost.gson().fromJson(
            """{"value":3.4,"title":{"text":"3.4"},"subtitle":{"text":"1.2K reviews"},"bg_color":{"hex":"#FF0000"},
               "star_color":{"hex":"#FFFFFF"},"size":"300"}""", RatingData::class.java)
        view.setRatingData(data)
        // A value of 3.4 fills the first three stars fully, the fourth to 0.4, and leaves the
        // fifth empty.
        assertEquals(listOf(1.0, 1.0, 1.0, 0.4, 0.0), view.fills())
        // bg_color becomes each star's filled colour, and star_color becomes its star colour.
        assertEquals(Color.RED, view.stars()[0].filledColor)
        assertEquals(Color.WHITE, view.stars()[0].starColor)
        // Each star slot is the size 300 star dimension plus nano spacing.
        val size = view.resources.getDimensionPixelOffset(R.dimen.star_rating_size_300) + view.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
        assertEquals(size, view.stars()[4].layoutParams.width)
        assertEquals("3.4", view.findViewById<TextView>(R.id.ratingText).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.subtitleContainer).visibility)
        assertEquals("1.2K reviews", view.findViewById<TextView>(R.id.ratingSubtitle).text.toString())
        // The separator stays hidden here because shouldUnderline is not set; the next test sets
        // it and sees it shown.
        assertEquals(View.GONE, view.findViewById<View>(R.id.separator).visibility)
    }

    @Test
    fun missingTextsHideAndNullDataKeepsStars() {
        TestHost.start()
        val view = RatingStarView(TestHost.context())
        view.setRatingData(RatingData().apply { value = 5.0; subtitle = com.zomato.ui.atomiclib.data.text.TextData("x"); shouldUnderline = true })
        // Without a title, the rating text is hidden entirely.
        assertEquals(View.GONE, view.findViewById<View>(R.id.ratingText).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.separator).visibility)
        // Null data keeps the previous five-star fill.
        view.setRatingData(null)
        assertEquals(listOf(1.0, 1.0, 1.0, 1.0, 1.0), view.fills())
        // setRating works without data, and zero empties every star.
        view.setRating(0.0)
        assertEquals(listOf(0.0, 0.0, 0.0, 0.0, 0.0), view.fills())
    }
}
