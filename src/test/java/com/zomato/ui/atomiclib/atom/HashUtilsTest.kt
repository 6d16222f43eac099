/*
 * Checks that HashUtils.combine(0, 3, 31) returns 93, which is (0 + 3) × 31.
 */
package com.zomato.ui.atomiclib.atom

import org.junit.Assert.assertEquals
import org.junit.Test

class HashUtilsTest {

    @Test
    fun combineAddsThenMultiplies() {
        assertEquals(93, HashUtils.combine(0, 3, 31))
    }
}
