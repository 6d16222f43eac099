/*
 * Tests MaxValueInputFilter with a 100 limit, both by calling filter directly and through an
 * EditText. Under the InputFilter contract, a null result keeps the typed text and an empty string
 * rejects it.
 */
package com.zomato.ui.atomiclib.utils

import android.text.SpannedString
import android.widget.EditText
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MaxValueInputFilterTest {

    private val filter = MaxValueInputFilter(100f)

    /**
     * Simulates typing add at the end of dest, with the replaced range empty at dest's length.
     */
    private fun type(dest: String, add: String) = filter.filter(add, 0, add.length, SpannedString(dest), dest.length, dest.length)

    @Test
    fun acceptsNumbersUpToMax() {
        assertNull(type("9", "5"))
        // "955" is above 100, so the insert is rejected. "95" above was allowed.
        assertEquals("", type("9", "55"))
        val edit = EditText(TestHost.context()).apply { filters = arrayOf(filter) }
        edit.setText("99.5")
        assertEquals("99.5", edit.text.toString())
        edit.setText("150")
        // 150 is above 100, so setText leaves the field empty.
        assertEquals("", edit.text.toString())
    }

    @Test
    fun rejectsSecondPointNegativesAndText() {
        assertNull(type("9", "."))
        // "9." already has a decimal point, so a second one is rejected.
        assertEquals("", type("9.", "."))
        // A leading minus is rejected.
        assertEquals("", type("", "-1"))
        assertEquals("", type("1", "a"))
    }
}
