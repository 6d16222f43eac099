/*
 * Checks that a text rating view shows its title and subtitle from JSON and shows its star only
 * when star_icon_visibility is true. It also checks that null data hides the whole view. The same
 * view is reused across binds, so the later assertions show that a new bind makes it visible again
 * and resets the star.
 */
package com.zomato.ui.atomiclib.snippets

import android.view.View
import android.widget.TextView
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZTextRatingViewTest {

    /**
     * Parses with the shared test Gson, so the JSON keys must match the data class's serialized
     * snake_case names.
     */
    private fun data(json: String) = TestHost.gson().fromJson(json, TextRatingItemData::class.java)

    @Test
    fun titleSubtitleAndStarOnlyWhenAsked() {
        TestHost.start()
        val view = ZTextRatingView(TestHost.context())
        view.setRatingSnippetData(data("""{"title":{"text":"4.0"},"subtitle":{"text":"Taste"},"star_icon_visibility":true}"""))
        assertEquals("4.0", view.findViewById<TextView>(R.id.ratingStarItemTitle).text.toString())
        assertEquals("Taste", view.findViewById<TextView>(R.id.ratingStarItemSubtitle).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ratingStar).visibility)

        // Null data hides the whole view instead of clearing its texts.
        view.setRatingSnippetData(null)
        assertEquals(View.GONE, view.visibility)
        view.setRatingSnippetData(data("""{"title":{"text":"3.0"}}"""))
        assertEquals(View.VISIBLE, view.visibility)
        // The star flag is absent here, and an absent flag leaves the star hidden.
        assertEquals(View.GONE, view.findViewById<View>(R.id.ratingStar).visibility)
    }
}
