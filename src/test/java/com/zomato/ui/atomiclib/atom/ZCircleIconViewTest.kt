/*
 * Checks how the circular icon view turns parsed icon data into a glyph, a circle background and a
 * size. Solid icons draw a white glyph on a filled circle whose fill and stroke both use the data
 * colour. Outline icons keep the glyph in that colour over a transparent fill, with a separate
 * border colour. Blank codes or null data hide the view, and the caller can choose the visibility
 * used for null.
 */
package com.zomato.ui.atomiclib.atom

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.button.CircularIconData
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZCircleIconViewTest {

    private lateinit var view: ZCircleIconView

    @Before
    fun setUp() {
        TestHost.start()
        view = ZCircleIconView(TestHost.context(), null)
    }

    /**
     * Parses JSON into icon data with the host's Gson.
     */
    private fun iconData(json: String) = TestHost.gson().fromJson(json, CircularIconData::class.java)

    @Test
    fun solidIconIsWhiteOnColouredCircle() {
        view.setIconData(iconData("""{"code":"e900","type":"solid","size":"small","color":{"hex":"#FF0000"}}"""))
        assertEquals(View.VISIBLE, view.visibility)
        // The hex code becomes the single character at that code point.
        assertEquals(String(Character.toChars(0xe900)), view.text.toString())
        assertEquals(Color.WHITE, view.currentTextColor)
        val bg = shadowOf(view.background as GradientDrawable)
        assertEquals(Color.RED, bg.lastSetColor)
        assertEquals(Color.RED, bg.strokeColor)
        // With no explicit width, the stroke width comes from the dimen_point_five dimension.
        assertEquals(view.resources.getDimensionPixelSize(R.dimen.dimen_point_five), bg.strokeWidth)
        // Small size sets both the padding and the glyph text size from the small dimensions.
        assertEquals(view.resources.getDimensionPixelSize(R.dimen.circular_icon_padding_small), view.paddingTop)
        assertEquals(view.resources.getDimension(R.dimen.circular_icon_textsize_small), view.textSize, 0.01f)
    }

    @Test
    fun blankCodeHidesAndOutlineKeepsGlyphColour() {
        view.setIconData(iconData("""{"code":" "}"""))
        // A code made only of whitespace counts as blank and hides the view with GONE by default.
        assertEquals(View.GONE, view.visibility)
        // The second argument picks the visibility used when the data is null.
        view.setIconData(null, View.INVISIBLE)
        assertEquals(View.INVISIBLE, view.visibility)

        val data = iconData("""{"code":"e901","type":"outline","color":{"hex":"#0000FF"},"border_color":{"hex":"#00FF00"}}""")
        // An explicit stroke width overrides the dimension-based width.
        data.explicitStrokeWidth = 7
        view.setIconData(data)
        assertEquals(Color.BLUE, view.currentTextColor)
        val bg = shadowOf(view.background as GradientDrawable)
        assertEquals(Color.TRANSPARENT, bg.lastSetColor)
        assertEquals(Color.GREEN, bg.strokeColor)
        assertEquals(7, bg.strokeWidth)
        // With no size in the data, the large padding applies.
        assertEquals(view.resources.getDimensionPixelSize(R.dimen.circular_icon_padding_large), view.paddingTop)
    }
}
