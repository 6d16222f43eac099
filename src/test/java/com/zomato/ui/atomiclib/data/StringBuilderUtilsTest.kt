/*
 * Checks that appendToString appends the value and separator to the caller's own StringBuilder and
 * returns the whole accumulated string.
 */
package com.zomato.ui.atomiclib.data

import org.junit.Assert.assertEquals
import org.junit.Test

class StringBuilderUtilsTest {

    @Test
    fun appendsToCallersBuilderAndReturnsWhole() {
        val sb = StringBuilder("a,")
        assertEquals("a,b,", StringBuilderUtils.appendToString(sb, "b", ','))
        assertEquals("a,b,", sb.toString())
    }
}
