/*
 * Tests ZInputTypeData.isValid on models built from parsed InputTextData. With a validation_regex,
 * the text must match it as a whole. Without one, any non-blank text passes. An optional field is
 * valid whatever it holds. The text starts from value.text and can be changed afterwards.
 */
package com.zomato.ui.atomiclib.data.inputtext

import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZInputTypeDataTest {

    private fun input(json: String) = ZInputTypeData.create(TestHost.gson().fromJson(json, InputTextData::class.java))

    @Test
    fun validityFollowsRegexBlankAndOptional() = with(ZInputTypeData) {
        val digits = input("""{"validation_regex":"[0-9]+","value":{"text":"12"}}""")
        assertEquals("12", digits.text)
        assertTrue(digits.isValid())
        digits.text = "12a"
        // "12a" fails "[0-9]+", so a partial match is not enough.
        assertFalse(digits.isValid())

        val free = input("{}")
        // With no regex and no value, empty text is invalid, and so is whitespace.
        assertFalse(free.isValid())
        free.text = " "
        assertFalse(free.isValid())
        free.text = "x"
        assertTrue(free.isValid())

        val optional = input("""{"is_optional":true,"validation_regex":"[0-9]+"}""")
        optional.text = "abc"
        // "abc" fails the regex but is accepted because the field is optional.
        assertTrue(optional.isValid())
    }
}
