/*
 * Robolectric tests for the drawables built by GradientColorData, with TestHost started first so a
 * host bridge and a context exist. Two colours give a GradientDrawable that carries the requested
 * orientation, the per-corner radii and the stroke. A single colour gives a solid drawable: a
 * partial radius array and the stroke width are not applied, but a uniform cornerRadius is. An
 * empty colour list gives no drawable, and a bounds gradient needs at least one colour.
 */
package com.zomato.ui.atomiclib.data

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GradientColorDataTest {

    /**
     * Plain hex colours, so the resolved ints can be compared directly with Color.RED and
     * Color.BLUE.
     */
    private val red = ColorData(hex = "#FF0000")
    private val blue = ColorData(hex = "#0000FF")

    @Test
    fun twoColoursGiveGradientWithDataOrientationAndRadii() {
        TestHost.start()
        val context = TestHost.context()
        // Eight values, an x and y pair for each of the four corners, which is the layout
        // GradientDrawable.cornerRadii uses.
        val radii = listOf(1f, 1f, 2f, 2f, 3f, 3f, 4f, 4f)
        val drawable = GradientColorData(listOf(red, blue), cornerRadiusArray = radii, orientation = "top_bottom",
            strokeColor = ZColorData.create(blue), strokeWidth = 3).getLinearGradientColorDrawable(context)!!
        assertArrayEquals(intArrayOf(Color.RED, Color.BLUE), drawable.colors)
        assertEquals(GradientDrawable.Orientation.TOP_BOTTOM, drawable.orientation)
        assertArrayEquals(radii.toFloatArray(), drawable.cornerRadii, 0f)
        // Stroke width and colour are read through the Robolectric shadow.
        assertEquals(3, shadowOf(drawable).strokeWidth)
        assertEquals(Color.BLUE, shadowOf(drawable).strokeColor)
        // Only checks that a text gradient is produced for this string and size, not how it looks.
        assertNotNull(GradientColorData(listOf(red, blue)).getGradientForText(context, "Hello", 20f, ZTextData.create(text = "Hello")))
    }

    @Test
    fun oneColourIsSolidAndBadInputsFallBack() {
        TestHost.start()
        val context = TestHost.context()
        val solid = GradientColorData(listOf(red), cornerRadiusArray = listOf(5f, 5f), strokeWidth = 3)
            .getLinearGradientColorDrawable(context)!!
        // A solid drawable gets its fill through setColor, which the shadow keeps as lastSetColor.
        assertEquals(Color.RED, shadowOf(solid).lastSetColor)
        // The two-value radius array is not applied: all eight radii stay zero, and the stroke
        // width of 3 is dropped as well.
        assertArrayEquals(FloatArray(8), solid.cornerRadii, 0f)
        assertEquals(0, shadowOf(solid).strokeWidth)
        val rounded = GradientColorData(listOf(red), cornerRadius = 6f, cornerRadiusArray = listOf(5f, 5f))
            .getLinearGradientColorDrawable(context)!!
        // A uniform cornerRadius still applies when the radius array is ignored.
        assertEquals(6f, rounded.cornerRadius, 0f)
        // With no colours at all the result is null, not an empty drawable.
        assertNull(GradientColorData(emptyList()).getLinearGradientColorDrawable(context))
        // The default GradientColorData has no colours, so it gives null, while one colour is
        // enough for a non-null bounds gradient.
        assertNull(GradientColorData().getGradientForBounds(context, "ab"))
        assertNotNull(GradientColorData(listOf(red)).getGradientForBounds(context, "ab"))
    }
}
