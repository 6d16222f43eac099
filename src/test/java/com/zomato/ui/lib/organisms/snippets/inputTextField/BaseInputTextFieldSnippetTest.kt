/*
 * Checks BaseInputTextFieldSnippet directly, without a renderer. It checks its default line count,
 * minimum height and gravity, and how minimumLines switches the vertical gravity. The character
 * limit, colour, placeholder and one-line hint setters are each applied and read back.
 */
package com.zomato.ui.lib.organisms.snippets.inputTextField

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseInputTextFieldSnippetTest {

    @Test
    fun growsToFourLinesAndAppliesSetters() {
        TestHost.start()
        val field = BaseInputTextFieldSnippet(TestHost.context())
        val buttonHeight = field.resources.getDimensionPixelSize(R.dimen.sushi_button_medium_minheight)
        // By default the field grows to four lines, is as tall as a medium button and centres
        // vertically.
        assertEquals(4, field.maxLines)
        assertEquals(buttonHeight, field.minHeight)
        assertEquals(Gravity.CENTER_VERTICAL, field.gravity and Gravity.VERTICAL_GRAVITY_MASK)

        // Above one line the text aligns to the top; going back to 1 restores vertical centring.
        field.minimumLines = 3
        assertEquals(3, field.minLines)
        assertEquals(Gravity.TOP, field.gravity and Gravity.VERTICAL_GRAVITY_MASK)
        field.minimumLines = 1
        assertEquals(Gravity.CENTER_VERTICAL, field.gravity and Gravity.VERTICAL_GRAVITY_MASK)

        // The limit applies to setText as well, so "abcdef" is cut to "abc".
        field.setCharLimit(3)
        field.setText("abcdef")
        assertEquals("abc", field.text.toString())

        field.setInputTextColor(Color.RED)
        // A null colour is ignored and the earlier red stays.
        field.setInputTextColor(null)
        assertEquals(Color.RED, field.currentTextColor)
        field.setPlaceholder("Say something")
        assertEquals("Say something", field.hint.toString())
        // Line breaking is not emulated by Robolectric's legacy graphics, so only a hint that fits is checked.
        FrameLayout(TestHost.context()).addView(field)
        field.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        field.setHintTextInOneLine("Short")
        // A hint that fits is left unchanged.
        assertEquals("Short", field.hint.toString())
    }
}
