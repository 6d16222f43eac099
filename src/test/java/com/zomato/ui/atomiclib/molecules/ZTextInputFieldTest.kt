/*
 * Checks ZTextInputField's cross button, text setters, input filters, line settings and progress
 * indicator. The cross is the end compound drawable of editText. A touch release inside it reports
 * the current text to CrossClickListener and then clears the field.
 */
package com.zomato.ui.atomiclib.molecules

import android.graphics.drawable.ColorDrawable
import android.text.InputFilter
import android.view.MotionEvent
import android.view.View
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZTextInputFieldTest {

    @Test
    fun crossReportsTextThenClears() {
        TestHost.start()
        val field = ZTextInputField(TestHost.context())
        val reported = mutableListOf<String>()
        field.setCrossClickListener(object : ZTextInputField.CrossClickListener {
            override fun onCrossClicked(text: String) { reported += text }
        })
        field.setTextWithSelection("paneer")
        // setTextWithSelection puts the cursor after the last of the six characters.
        assertEquals(6, field.editText.selectionStart)
        // A 20 by 20 end drawable gives the touch a target at the right edge.
        field.editText.setCompoundDrawablesRelative(null, null, ColorDrawable().apply { setBounds(0, 0, 20, 20) }, null)
        field.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST))
        field.layout(0, 0, 300, field.measuredHeight)
        // Two pixels in from the right edge lands inside the drawable.
        val x = field.editText.width - 2f
        field.editText.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5f, 0))
        assertEquals(listOf("paneer"), reported)
        // The listener received the text before it was cleared.
        assertEquals("", field.getInputText().toString())
    }

    @Test
    fun nullTextIgnoredFiltersAccumulateAndOneLineIsSingleLine() {
        TestHost.start()
        val field = ZTextInputField(TestHost.context())
        field.setText("kept")
        // A null text is ignored, and the old text stays.
        field.setTextWithSelection(null)
        assertEquals("kept", field.getInputText().toString())

        field.addInputFilters(InputFilter.AllCaps())
        field.addInputFilters(InputFilter.LengthFilter(3))
        // Each call adds to the existing filters rather than replacing them.
        assertEquals(2, field.editText.filters.size)
        field.setText("abcdef")
        // Together, AllCaps and LengthFilter turn "abcdef" into "ABC".
        assertEquals("ABC", field.getInputText().toString())

        field.setMaxLines(1)
        assertEquals(1, field.editText.maxLines)
        field.setMaxLines(4)
        assertEquals(4, field.editText.maxLines)
        // Allowing more than one line also sets the multi-line input flag.
        assertTrue(field.editText.inputType and android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE != 0)

        field.showProgressBar(true)
        assertNotNull(field.editText.compoundDrawables[2])
        field.showProgressBar(false)
        // The progress indicator uses the end compound drawable slot, index 2, and is removed when
        // hidden.
        assertNull(field.editText.compoundDrawables[2])
    }
}
