/*
 * Checks how ZIconData.create combines a network IconData with caller arguments. The IconData is
 * parsed from JSON through the host's Gson, so keys such as count and color follow their
 * serialized names. Values in the data win over the arguments. An empty or absent code falls back
 * to the icon argument, the size argument and the colour resource. The second test confirms that
 * several argument names for colour and size set the same fields.
 */
package com.zomato.ui.atomiclib.data.text

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZIconDataTest {

    @Test
    fun dataWinsOverArgumentsAndEmptyCodeFallsBack() {
        TestHost.start()
        val ctx = TestHost.context()
        val white = ContextCompat.getColor(ctx, R.color.sushi_white)
        val icon = TestHost.gson().fromJson("""{"code":"e900","size":20,"count":2,"color":{"hex":"#FF0000"}}""", IconData::class.java)
        // The code e900 becomes the single character U+E900. The data's size 20, count 2 and red
        // replace the arguments size 10 and sushi_white.
        val z = ZIconData.create(icon, "x", colorRes = R.color.sushi_white, size = 10)
        assertEquals("\ue900", z.icon)
        assertEquals(20, z.size)
        assertEquals(2, z.iconCount)
        assertEquals(Color.RED, z.getColor(ctx))

        // An IconData with an empty code counts as no data, so the icon x, size 10 and the colour
        // resource are used. iconCount stays null because nothing supplies it.
        val fallback = ZIconData.create(IconData(""), "x", colorRes = R.color.sushi_white, size = 10)
        assertEquals("x", fallback.icon)
        assertEquals(10, fallback.size)
        assertNull(fallback.iconCount)
        assertEquals(white, fallback.getColor(ctx))
        // With neither data nor a colour resource, getColor returns the default passed to it. With
        // no icon argument either, the icon is the empty string.
        assertEquals(Color.BLUE, ZIconData.create(null, "x").getColor(ctx, Color.BLUE))
        assertEquals("", ZIconData.create(null, null).icon)
    }

    @Test
    fun callerArgumentNamesKeepTheirMeaning() {
        TestHost.start()
        val ctx = TestHost.context()
        val grey = ContextCompat.getColor(ctx, R.color.sushi_grey_700)
        assertEquals("\ue900", ZIconData.create(data = IconData("e900")).icon)
        val g = R.color.sushi_grey_700
        // Four argument names set the same colour resource, and each resolves to sushi_grey_700.
        listOf(ZIconData.create(icon = "x", color = g), ZIconData.create(icon = "x", colorResId = g),
            ZIconData.create(icon = "x", iconColor = g), ZIconData.create(icon = "x", bgColor = g))
            .forEach { assertEquals(grey, it.getColor(ctx)) }
        assertEquals(12, ZIconData.create(icon = "x", iconSize = 12).size)
    }
}
