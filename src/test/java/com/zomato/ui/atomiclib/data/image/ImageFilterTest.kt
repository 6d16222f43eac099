/*
 * Checks that ImageFilter parses with plain Gson as a field of a holder, so no TestHost is needed.
 * A valid filter takes its type. A wrong payload shape, a missing type or a non-object value makes
 * only that field null, and the holder still parses.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ImageFilterTest {

    /**
     * A wrapper class, so a bad filter can be seen to null only its own field.
     */
    private class Holder(val filter: ImageFilter?)

    private fun parse(json: String) = Gson().fromJson("""{"filter":$json}""", Holder::class.java).filter

    @Test
    fun filterTakesItsType() {
        assertEquals(ImageFilter.IMAGE_FILTER_TYPE_GRAYSCALE, parse("""{"type":"grayscale","grayscale":{}}""")?.type)
    }

    @Test
    fun malformedFilterIsDroppedAlone() {
        assertNull(parse("""{"type":"grayscale","grayscale":"x"}"""))
        assertNull(parse("""{"grayscale":{}}"""))
        assertNull(parse("""[1]"""))
    }
}
