/*
 * Checks two pieces of CheckBoxData logic that need no Android runtime: the size scale factor and
 * deepCopy.
 */
package com.zomato.ui.atomiclib.data.checkbox

import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test

class CheckBoxDataTest {

    @Test
    fun onlyExactMiniScalesDown() {
        // Matching is case-sensitive: only lowercase "mini" gives 0.75, and "MINI" or null give 1.
        assertEquals(0.75f, CheckBoxData.getScaleFactorForSize("mini"))
        assertEquals(1f, CheckBoxData.getScaleFactorForSize("MINI"))
        assertEquals(1f, CheckBoxData.getScaleFactorForSize(null))
    }

    @Test
    fun deepCopyIsNewObjectSharingNestedData() {
        val original = CheckBoxData(id = "c", isChecked = true, text = TextData("T"), size = "mini", isCheckboxAnimated = true)
        // deepCopy returns a new object, but the nested text object is shared rather than copied.
        val copy = original.deepCopy()
        assertNotSame(original, copy)
        assertSame(original.text, copy.text)
        assertEquals(listOf("c", "mini", true), listOf(copy.id, copy.size, copy.isCheckboxAnimated))
        // Changing a top-level flag on the copy leaves the original unchanged.
        copy.isChecked = false
        assertEquals(true, original.isChecked)
    }
}
