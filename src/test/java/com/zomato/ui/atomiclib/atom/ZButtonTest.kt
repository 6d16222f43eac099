/*
 * Tests ZButton with ButtonData parsed through TestHost's Gson or built directly. The tests cover
 * text, type, fill, stroke and text colours, prefix icons, visibility rules and the two-line
 * subtext span. setUp starts TestHost and gives each test a new button.
 */
package com.zomato.ui.atomiclib.atom

import android.graphics.Color
import android.text.Spanned
import android.view.View
import com.zomato.sushilib.utils.theme.ResourceThemeResolver
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.TypefaceSpan
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZButtonTest {

    private lateinit var button: ZButton

    @Before
    fun setUp() {
        TestHost.start()
        button = ZButton(TestHost.context())
    }

    @Test
    fun buttonDataSetsText() {
        val data = TestHost.gson().fromJson(
            """{"text":"Go","type":"outline","color":{"hex":"#FF0000"},"prefix_icon":{"code":"e900"}}""",
            ButtonData::class.java
        )
        button.setButtonData(data)
        assertEquals("Go", button.text.toString())
        // The "outline" type gives buttonType 1, and the red colour goes to both the text and the
        // stroke.
        assertEquals(1, button.buttonType)
        // The outline's stroke takes the text colour.
        assertEquals(Color.RED, button.strokeColor.defaultColor)
        assertEquals(Color.RED, button.currentTextColor)
        assertTrue(button.strokeWidth > 0)
        // Index 0 of compoundDrawablesRelative is the start drawable, which is set here from
        // prefix_icon.
        assertNotNull(button.compoundDrawablesRelative[0])
        // Without prefix/suffix the icons of earlier data are cleared.
        button.setButtonData(data, shouldAddPrefixSuffix = false)
        assertNull(button.compoundDrawablesRelative[0])
    }

    @Test
    fun colorsFallBackAndBorderColorWins() {
        // themeColor500 from the theme is the background tint when the data has no colour.
        val theme500 = ResourceThemeResolver.getThemedColorFromAttr(button.context, R.attr.themeColor500)
        button.setButtonData(ButtonData().apply { text = "Pay" })
        assertEquals(theme500, button.backgroundTintList!!.defaultColor)
        // A null or unresolvable colour keeps the current one.
        button.setButtonColorData(null)
        // A colour type that does not resolve leaves the tint just as a null colour does.
        button.setButtonColorData(ColorData(type = "nosuchcolour"))
        assertEquals(theme500, button.backgroundTintList!!.defaultColor)
        button.setButtonData(ButtonData().apply {
            text = "Pay"; type = "outlined"; color = ColorData(hex = "#FF0000"); borderColor = ColorData(hex = "#0000FF")
        })
        // The data's borderColor sets the stroke to blue, even though its colour is red.
        assertEquals(Color.BLUE, button.strokeColor.defaultColor)
    }

    @Test
    fun visibilityFollowsData() {
        button.setButtonData(ButtonData().apply { text = "Old" })
        button.setButtonData(null)
        // setButtonData(null) keeps the previous text, while the visibility variant hides the
        // button.
        assertEquals("Old", button.text.toString())
        button.setButtonDataWithVisibility(null)
        assertEquals(View.GONE, button.visibility)
        button.setButtonDataWithVisibility(ButtonData().apply { text = " " })
        // Text made only of whitespace counts as blank and hides the button.
        assertEquals(View.GONE, button.visibility)
        // An icon alone is enough to show the button.
        button.setButtonDataWithVisibility(ButtonData().apply { suffixIcon = IconData("e901") })
        assertEquals(View.VISIBLE, button.visibility)
    }

    @Test
    @Suppress("DEPRECATION")
    fun subtextGoesOnSecondLineAtThreeQuartersSize() {
        button.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, 40f)
        val text = button.getText("Pay", "now", 0, null) as Spanned
        assertEquals("Pay\nnow", text.toString())
        val span = text.getSpans(0, text.length, TypefaceSpan::class.java).single()
        // The span starts at 4, just past "Pay\n", so it covers only the subtitle.
        assertEquals(4, text.getSpanStart(span))
        // 30 is three quarters of the 40 px text size.
        assertEquals(30f, span.textSize, 0.01f)
        // With no colour the subtitle is white.
        assertEquals(Color.WHITE, span.color)
        // An empty title gives empty text, even when a subtitle is present.
        assertEquals(0, button.getText("", "now", 0, null).length)
    }
}
