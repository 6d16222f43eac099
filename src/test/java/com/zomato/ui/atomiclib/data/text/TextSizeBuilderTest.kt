/*
 * Tests TextSizeBuilder, which turns a font weight and a size into a text view type code. Both
 * "semiBold" and "semibold" match, but "Bold" does not. A null setter keeps the current value, and
 * an unknown weight is treated as regular 100.
 */
package com.zomato.ui.atomiclib.data.text

import org.junit.Assert.assertEquals
import org.junit.Test

class TextSizeBuilderTest {

    private fun type(weight: String?, size: Int?) = TextSizeBuilder().setWeight(weight).setSize(size).textViewType

    @Test
    fun weightAndSizeGiveTheTypeCode() {
        assertEquals(43, type("bold", 300))
        assertEquals(0, type("light", 50))
        assertEquals(59, type("extrabold", 900))
        assertEquals(34, type("semiBold", 400))
        assertEquals(34, type("semibold", 400))
        assertEquals(45, type("bold", 350))
    }

    @Test
    fun nullsKeepTheCurrentValueAndUnknownWeightIsRegular100() {
        assertEquals(13, type(null, 300))
        // setSize(null) keeps the 100 given to the constructor.
        assertEquals(41, TextSizeBuilder("bold", 100).setSize(null).textViewType)
        // Capitalised "Bold" is not a known weight and gives 11, while a null weight at the same
        // size gives 13.
        assertEquals(11, type("Bold", 300))
    }
}
