/*
 * Builds checkbox data from JSON through the test host's Gson and checks that the checkbox takes
 * its text, checked state, colour, weight and text size from that data. The first data has bold
 * forced and uses the default size. The second reuses the same parsed object, now unchecked, with
 * the data's own font size. Null data leaves the last data and text in place.
 */
package com.zomato.ui.atomiclib.atom

import android.graphics.Color
import android.graphics.Typeface
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.checkbox.ZCheckboxData
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZCheckBoxTest {

    /**
     * Bold counts as either the typeface's BOLD bit or fake bold on the paint. Infix and binds
     * tighter than !=, so the bit is masked before the comparison.
     */
    private fun ZCheckBox.isBold() = (typeface?.style ?: 0) and Typeface.BOLD != 0 || paint.isFakeBoldText

    @Test
    fun checkBoxDataSetsTextStateAndSize() {
        TestHost.start()
        val box = ZCheckBox(TestHost.context())
        val json = TestHost.gson().fromJson(
            """{"id":"veg","is_checked":true,"title":{"text":"Veg only","color":{"hex":"#FF0000"}}}""", CheckBoxData::class.java)
        // makeTextStyleBold forces bold whatever the JSON says.
        val data = ZCheckboxData.create(json, makeTextStyleBold = true)
        box.setCheckBoxData(data)
        assertEquals("Veg only", box.text.toString())
        assertTrue(box.isChecked)
        assertEquals(Color.RED, box.currentTextColor)
        assertTrue(box.isBold())
        // Type 13 unless the data asks for its own size.
        assertEquals(box.resources.getDimension(ZTextView.resolveZTextType(13)), box.textSize, 0.01f)

        // apply changes the same parsed object, so json itself is now unchecked as well.
        val own = ZCheckboxData.create(json.apply { isChecked = false }, applyFontSize = true)
        box.setCheckBoxData(own)
        assertFalse(box.isChecked)
        assertFalse(box.isBold())
        // With applyFontSize set, the size follows the type carried in the title data.
        assertEquals(box.resources.getDimension(ZTextView.resolveZTextType(own.text.type!!)), box.textSize, 0.01f)

        box.setCheckBoxData(null)
        assertSame(own, box.currentData)
        assertEquals("Veg only", box.text.toString())
    }
}
