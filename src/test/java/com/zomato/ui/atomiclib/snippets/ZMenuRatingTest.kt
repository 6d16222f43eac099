/*
 * Binds bar ratings to ZMenuRating and reads each of its five RatingItemV4 stars by the number of
 * paths it draws, so the fill of the row compares as a list. It also checks the texts, the outer
 * container colour, and the effect of null and out-of-range values.
 */
package com.zomato.ui.atomiclib.snippets

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZMenuRatingTest {

    private val ids = listOf(R.id.one, R.id.two, R.id.three, R.id.four, R.id.five)

    /** How many paths each star draws: 1 full, 3 partly filled, 2 empty. */
    private fun ZMenuRating.fills() = ids.map { findViewById<RatingItemV4>(it).star().drawnColors().size }

    @Test
    fun barRatingFillsStarsAndShowsTexts() {
        TestHost.start()
        val view = ZMenuRating(TestHost.context())
        val data = TestHost.gson().fromJson(
            """{"value":3.5,"title":{"text":"3.5"},"subtitle":{"text":"120 votes"},"bg_color":{"hex":"#FF0000"},
               "outer_container_bg_color":{"hex":"#00FF00"}}""", BarRatingData::class.java)
        view.setRatingData(data)
        // 3.5 fills three stars, part-fills the fourth and leaves the fifth empty, giving 1, 1, 1,
        // 3, 2.
        assertEquals(listOf(1, 1, 1, 3, 2), view.fills())
        // A full star draws one path, in bg_color.
        assertEquals(Color.RED, view.findViewById<RatingItemV4>(R.id.one).star().drawnColors().single())
        assertEquals("3.5", view.findViewById<View>(R.id.ratingText).shownText())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.subtitleContainer).visibility)
        val outer = view.findViewById<View>(R.id.ratingContainer).background as GradientDrawable
        // outer_container_bg_color paints the rating container's GradientDrawable background.
        assertEquals(Color.GREEN, outer.color!!.defaultColor)

        // The cast selects the BarRatingData overload; the null bind keeps the stars from the last
        // value.
        view.setRatingData(null as BarRatingData?)
        assertEquals(listOf(1, 1, 1, 3, 2), view.fills())
    }

    @Test
    fun wholeRatingAndEmptyTexts() {
        TestHost.start()
        val view = ZMenuRating(TestHost.context())
        view.setRatingData(RatingData().apply { value = 2.0 })
        // 2.0 fills exactly two stars; a whole value leaves no star partly filled.
        assertEquals(listOf(1, 1, 2, 2, 2), view.fills())
        // an empty rating text keeps its room; an empty subtitle collapses
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.ratingText).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.subtitleContainer).visibility)
        // A value above five fills every star instead of failing.
        view.setRating(7.0)
        assertEquals(listOf(1, 1, 1, 1, 1), view.fills())
    }
}
