/*
 * Tests ZImageData.create and getBgColor. The background colour comes from bg_color_hex first,
 * then from bg_color, and a hex that does not parse falls back to the theme's colorBackground. A
 * null image gives a null url and a transparent background. A bgColor resource passed by name is
 * used when the image has no background of its own.
 */
package com.zomato.ui.atomiclib.data.image

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZImageDataTest {

    private fun image(json: String) = TestHost.gson().fromJson(json, ImageData::class.java)

    /**
     * Resolves a theme attribute to a colour int and recycles the TypedArray, giving the value the
     * fallbacks are expected to produce.
     */
    private fun Context.attrColor(attr: Int) = obtainStyledAttributes(intArrayOf(attr)).run { getColor(0, 0).also { recycle() } }

    @Test
    fun backgroundIsHexThenColourThenTransparent() {
        TestHost.start()
        val ctx = TestHost.context()
        // Both sources are set: green from the hex field wins over red from the ColorData.
        val both = ZImageData.create(image("""{"url":"u","bg_color_hex":"#00FF00","bg_color":{"hex":"#FF0000"}}"""))
        assertEquals("u", both.url)
        assertEquals(Color.GREEN, both.getBgColor(ctx))
        assertEquals(Color.RED, ZImageData.create(image("""{"url":"u","bg_color":{"hex":"#FF0000"}}""")).getBgColor(ctx))
        // "zz" is not a valid hex, so the theme's background colour is used instead of
        // transparent.
        assertEquals(ctx.attrColor(android.R.attr.colorBackground), ZImageData.create(image("""{"url":"u","bg_color_hex":"zz"}""")).getBgColor(ctx))
        val none = ZImageData.create(null)
        assertNull(none.url)
        assertEquals(Color.TRANSPARENT, none.getBgColor(ctx))
    }

    @Test
    fun callerArgumentNamesKeepTheirMeaning() {
        TestHost.start()
        val ctx = TestHost.context()
        // The image has no background of its own, so the named bgColor resource decides the
        // colour.
        val z = ZImageData.create(data = image("""{"url":"u"}"""), bgColor = R.color.sushi_grey_100)
        assertEquals("u", z.url)
        assertEquals(ContextCompat.getColor(ctx, R.color.sushi_grey_100), z.getBgColor(ctx))
    }
}
