/*
 * Checks how the progress bar's colour setters change its layered progress drawable. A list of
 * colours becomes a gradient inside a ClipDrawable on the progress layer, keeping only the entries
 * that resolve. A one-colour list or a background colour becomes a SRC colour filter on the
 * matching layer. When no entry resolves, the drawable is left as it was.
 */
package com.zomato.ui.atomiclib.atom

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZProgressBarTest {

    private lateinit var bar: ZProgressBar
    /**
     * Read fresh on every access, so a replaced layer is seen.
     */
    private val progressLayer get() = (bar.progressDrawable as LayerDrawable).findDrawableByLayerId(android.R.id.progress)
    /**
     * A colour type that the tests expect to resolve to no colour.
     */
    private val unresolved = ColorData(type = "nosuchcolour")

    @Before
    fun setUp() {
        TestHost.start()
        bar = ZProgressBar(TestHost.context(), null, android.R.attr.progressBarStyleHorizontal)
    }

    @Test
    fun gradientKeepsResolvedColoursAndListenerHearsProgress() {
        // Mixes resolvable entries with a null and an unresolved one to check filtering and order.
        bar.setGradientColor(listOf(ColorData(hex = "#FF0000"), null, unresolved, ColorData(hex = "#0000FF")))
        val gradient = (progressLayer as ClipDrawable).drawable as GradientDrawable
        // The null and unresolved entries are dropped, leaving red and blue in order.
        assertArrayEquals(intArrayOf(Color.RED, Color.BLUE), gradient.colors)

        val heard = mutableListOf<Int>()
        bar.setZProgressChangeListener(object : ZProgressBar.ZProgressChangeListener {
            // The listener gets the bar itself and reads its progress.
            override fun onProgressChanged(progressBar: ZProgressBar?) { heard += progressBar!!.progress }
        })
        bar.progress = 40
        // One progress change gives exactly one call.
        assertEquals(listOf(40), heard)
    }

    @Test
    fun unresolvableColoursLeaveDrawableUntouched() {
        val before = progressLayer
        bar.setGradientColor(listOf(unresolved, null))
        bar.setGradientColor(null)
        bar.setProgressListColor(listOf(unresolved))
        // Nothing resolved, so the layer keeps its class and gets no filter.
        assertSame(before.javaClass, progressLayer.javaClass)
        assertEquals(null, progressLayer.colorFilter)

        bar.setProgressListColor(listOf(ColorData(hex = "#00FF00")))
        // SRC mode paints the layer in the given colour alone.
        assertEquals(PorterDuffColorFilter(Color.GREEN, PorterDuff.Mode.SRC), progressLayer.colorFilter)
        bar.setBackGroundColor(ColorData(hex = "#0000FF"))
        assertEquals(PorterDuffColorFilter(Color.BLUE, PorterDuff.Mode.SRC),
            (bar.progressDrawable as LayerDrawable).findDrawableByLayerId(android.R.id.background).colorFilter)
    }
}
