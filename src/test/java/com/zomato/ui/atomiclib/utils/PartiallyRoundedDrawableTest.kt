/*
 * Tests PartiallyRoundedDrawable, which fills its rounded bounds and then strokes only the sides
 * its Border.Config enables. PathCanvas records each drawPath's colour and path. drawn() sets
 * 100x60 bounds and draws. sides() counts the straight segments of a recorded path through
 * ShadowPath.
 */
package com.zomato.ui.atomiclib.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import com.zomato.ui.atomiclib.data.image.Border
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPath

@RunWith(RobolectricTestRunner::class)
class PartiallyRoundedDrawableTest {

    private class PathCanvas : Canvas() {
        val colors = mutableListOf<Int>()
        val paths = mutableListOf<Path>()
        override fun drawPath(path: Path, paint: Paint) {
            colors += paint.color
            paths += path
        }
    }

    /**
     * Eight values, an x and y radius for each of the four corners, the layout that
     * Path.addRoundRect takes.
     */
    private val radii = floatArrayOf(8f, 8f, 8f, 8f, 8f, 8f, 8f, 8f)

    private fun PartiallyRoundedDrawable.drawn() = PathCanvas().also { setBounds(0, 0, 100, 60); draw(it) }

    private fun sides(path: Path) = shadowOf(path).points.count { it.type == ShadowPath.Point.Type.LINE_TO }

    @Test
    fun fillsRoundedBoundsAndStrokesOnlyConfiguredSides() {
        val all = PartiallyRoundedDrawable(Color.RED, Color.BLUE, 4f, radii).drawn()
        // The fill colour is drawn first, then the stroke colour.
        assertEquals(listOf(Color.RED, Color.BLUE), all.colors)
        assertEquals(RectF(0f, 0f, 100f, 60f), RectF().also { all.paths[0].computeBounds(it, true) })
        // All four sides are stroked, giving four straight segments.
        assertEquals(4, sides(all.paths[1]))

        val partial = PartiallyRoundedDrawable(Color.RED, Color.BLUE, 4f, radii, Border.Config(top = false, bottom = false)).drawn()
        // With top and bottom turned off, only the left and right segments remain.
        assertEquals(2, sides(partial.paths[1]))
    }

    @Test
    fun fewerThanEightRadiiThrowAtDraw() {
        val drawable = PartiallyRoundedDrawable(Color.RED, Color.BLUE, 4f, floatArrayOf(8f, 8f, 8f, 8f))
        // The short radii array is accepted at construction. It only fails once draw indexes past
        // its four values.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { drawable.drawn() }
    }
}
