/*
 * Checks how the two-line button binds ButtonData: title and subtitle text, colours, background,
 * and minimum height and text size by button size. The second test covers a disabled outline
 * button with a prefix icon, null data, the loader and visibility binding. Two things control
 * clickability here. The loader turns taps off while it shows, and the data's disabled flag keeps
 * them off after the loader is hidden.
 */
package com.zomato.ui.atomiclib.atom

import android.graphics.Color
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.view.View
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZMultiLineButtonTest {

    private lateinit var view: ZMultiLineButton

    @Before
    fun setUp() {
        TestHost.start()
        view = ZMultiLineButton(TestHost.context())
    }

    @Test
    fun solidSmallButtonShowsBothLines() {
        val data = TestHost.gson().fromJson(
            """{"text":"Pay","subtext":"in 2 steps","type":"solid","size":"small","bg_color":{"hex":"#00FF00"},"color":{"hex":"#FF0000"}}""",
            ButtonData::class.java
        )
        // The title colour comes from color and the background fill from bg_color. Small size sets
        // both the minimum height and the title text size.
        view.setMultiLineButtonData(data)
        assertEquals("Pay", view.title!!.text.toString())
        assertEquals(Color.RED, view.title!!.currentTextColor)
        assertEquals("in 2 steps", view.subtitle!!.text.toString())
        assertEquals(Color.GREEN, shadowOf(view.background as android.graphics.drawable.GradientDrawable).lastSetColor)
        assertEquals(view.resources.getDimensionPixelSize(R.dimen.sushi_button_small_minheight), view.minHeight)
        assertEquals(view.resources.getDimension(R.dimen.sushi_textsize_200), view.title!!.textSize, 0.01f)
    }

    @Test
    fun nullDataLoaderAndDisabledState() {
        // isActionDisabled 1 marks the data disabled, and the prefix icon goes into the title text
        // ahead of the label.
        view.setMultiLineButtonData(ButtonData().apply { text = "Pay"; prefixIcon = IconData("e900"); isActionDisabled = 1; type = "outline" })
        // endsWith is used because the icon glyph comes before Pay.
        assertTrue(view.title!!.text.toString().endsWith("Pay"))
        assertEquals(view.disabledTextColor, view.title!!.currentTextColor)
        // no span over the title draws it in another colour
        val shown = view.title!!.text as Spanned
        val paint = TextPaint().apply { color = view.title!!.currentTextColor }
        shown.getSpans(shown.indexOf("Pay"), shown.length, CharacterStyle::class.java).forEach { it.updateDrawState(paint) }
        assertEquals(view.disabledTextColor, paint.color)
        val before = view.currentButtonData
        view.setMultiLineButtonData(null)
        // Null data keeps the last data.
        assertEquals(before, view.currentButtonData)

        view.showLoader(true)
        assertEquals(View.GONE, view.title!!.visibility)
        assertEquals(View.VISIBLE, view.progressBar!!.visibility)
        // While loading, the title is GONE, the progress bar shows and the view takes no taps.
        assertFalse(view.isClickable)
        view.showLoader(false)
        assertEquals(View.VISIBLE, view.title!!.visibility)
        assertEquals(View.GONE, view.progressBar!!.visibility)
        // Disabled data keeps taps blocked once the loader goes.
        assertFalse(view.isClickable)

        view.setMultiLineButtonDataWithVisibility(ButtonData())
        // Data without text hides the view.
        assertEquals(View.GONE, view.visibility)
        view.setMultiLineButtonDataWithVisibility(ButtonData().apply { text = "Go" })
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals("Go", view.title!!.text.toString())
    }
}
