/*
 * Binds ZStarRatingData to ZCircularStarRating and checks the row of star icons, the rating and
 * count texts, and how the size preset and the starCount attribute shape the row. The tests check
 * that child counts stay fixed across repeated binds and a preset change, so each bind replaces
 * the row instead of adding to it.
 */
package com.zomato.ui.atomiclib.snippets

import android.view.View
import android.widget.TextView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.StarRatingData
import com.zomato.ui.atomiclib.data.ZStarRatingData
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZCircularStarRatingTest {

    private fun rating(json: String) = ZStarRatingData(TestHost.gson().fromJson(json, StarRatingData::class.java))

    @Test
    fun starsAndTextFollowPreset() {
        TestHost.start()
        val view = ZCircularStarRating(TestHost.context())
        view.setRating(rating("""{"value":4.2,"subtitle":{"text":"(120)"},"icon":{"code":"e8"}}"""))
        assertEquals(View.VISIBLE, view.visibility)
        // With no starCount attribute the row holds one star icon followed by one other child, two
        // in all.
        assertEquals(2, view.childCount)
        val star = view.getChildAt(0) as ZIconFontTextView
        // The default preset sizes the star text at the size 400 star dimension.
        assertEquals(view.resources.getDimensionPixelOffset(R.dimen.star_rating_size_400).toFloat(), star.textSize)
        assertEquals("4.2", view.findViewById<TextView>(R.id.rating_info).text.toString())
        assertEquals("(120)", view.findViewById<TextView>(R.id.rating_count).text.toString())

        // The large preset resizes the star to the size 20 dimension without adding children.
        view.setDimenConfig("large")
        assertEquals(2, view.childCount)
        assertEquals(view.resources.getDimensionPixelOffset(R.dimen.size_20).toFloat(), (view.getChildAt(0) as TextView).textSize)

        // Rating data with no values hides the view.
        view.setRating(rating("{}"))
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun rowOfStarsIsRebuiltOnEachBind() {
        TestHost.start()
        // A starCount of 3 puts three star icons at the front of the row.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.starCount, "3").build()
        val view = ZCircularStarRating(TestHost.context(), attrs)
        view.setRating(rating("""{"value":4.0}"""))
        view.setRating(rating("""{"value":3.0,"size":"small"}"""))
        // Two binds still leave three stars plus one other child, four in all, rather than seven.
        assertEquals(4, view.childCount)
        assertTrue((0..2).all { view.getChildAt(it) is ZIconFontTextView })
        assertEquals("3.0", view.findViewById<TextView>(R.id.rating_info).text.toString())
    }
}
