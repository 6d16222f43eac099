/*
 * Robolectric tests for ZTag. Each test parses TagData from JSON with TestHost's Gson and passes
 * it to one of the tag's setters. It then reads the text, alpha, colours, visibility and size back
 * from the view and from its GradientDrawable background. setUp calls TestHost.start() before
 * building the tag from TestHost.context(), so every test starts with a fresh tag on a started
 * host.
 */
package com.zomato.ui.atomiclib.atom

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZTagTest {

    /**
     * Reassigned in setUp before each test, so state from one test never carries into the next.
     */
    private lateinit var tag: ZTag

    @Before
    fun setUp() {
        TestHost.start()
        tag = ZTag(TestHost.context())
    }

    /**
     * Parses with TestHost's Gson so that snake_case keys such as bg_color reach TagData's fields.
     */
    private fun tagData(json: String) = TestHost.gson().fromJson(json, TagData::class.java)

    @Test
    fun tagShowsTextWithFadedFillAndMatchingBorder() {
        tag.setTagDataWithSize(tagData("""{"title":{"text":"NEW","color":{"hex":"#FFFFFF"}},"bg_color":{"hex":"#FF0000"},"transparency":0.25,"size":"small"}"""))
        assertEquals("NEW", tag.text.toString())
        // A transparency of 0.25 is expected to give an alpha of 0.75, that is 1 - 0.25.
        assertEquals(0.75f, tag.alpha, 0.001f)
        assertEquals(Color.RED, tag.tagColor)
        // The JSON has no border_color, and the stroke is expected to take the same red as the
        // fill.
        val shape = shadowOf(tag.background as GradientDrawable)
        assertEquals(Color.RED, shape.lastSetColor)
        assertEquals(Color.RED, shape.strokeColor)
        assertEquals(Color.WHITE, tag.currentTextColor)
        // The "small" size string is expected to become tagSize 2.
        assertEquals(2, tag.tagSize)
    }

    @Test
    fun blankTextHidesAndSkipsStyling() {
        tag.setTagDataWithContinousIcon(tagData("""{"title":{"text":"HOT"},"bg_color":{"hex":"#0000FF"}}"""))
        assertEquals(View.VISIBLE, tag.visibility)
        assertEquals(Color.BLUE, tag.tagColor)
        // Blank " " text hides the tag, and tagColor stays blue from the previous call, so the red
        // in this data is never applied.
        tag.setTagDataWithContinousIcon(tagData("""{"title":{"text":" "},"bg_color":{"hex":"#FF0000"}}"""))
        assertEquals(View.GONE, tag.visibility)
        assertEquals(Color.BLUE, tag.tagColor)

        // No data: a dash on the default grey, and the caller's default size.
        tag.setTagDataWithSize(null, defaultTagSize = 4)
        assertEquals("-", tag.text.toString())
        assertEquals(4, tag.tagSize)

        // A null ZTagData hides the tag, and valid data shows it again with the text and colour
        // from its TagData.
        tag.setZTagDataWithVisibility(null)
        assertEquals(View.GONE, tag.visibility)
        tag.setZTagDataWithVisibility(ZTagData.create(tagData("""{"title":{"text":"OK"},"bg_color":{"hex":"#00FF00"}}""")))
        assertEquals(View.VISIBLE, tag.visibility)
        assertEquals("OK", tag.text.toString())
        assertEquals(Color.GREEN, tag.tagColor)
    }

    @Test
    fun cornerRadiusDrawsRoundedBackgroundWithStroke() {
        val data = tagData("""{"title":{"text":"A"},"bg_color":{"hex":"#FF0000"},"border_color":{"hex":"#0000FF"}}""")
        data.cornerRadius = 4
        tag.setBackgroundColorOrGradient(data)
        val bg = tag.background as GradientDrawable
        // A cornerRadius of 4 in the data is scaled by display density, but setCornerRadius(9) is
        // read back as 9 unscaled on the same drawable instance.
        assertEquals(4 * tag.resources.displayMetrics.density, bg.cornerRadius, 0.01f)
        assertEquals(Color.BLUE, shadowOf(bg).strokeColor)
        tag.setCornerRadius(9)
        assertEquals(9f, bg.cornerRadius, 0.01f)
    }
}
