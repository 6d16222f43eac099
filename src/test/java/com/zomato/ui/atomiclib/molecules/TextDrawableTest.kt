/*
 * Checks that TextDrawable.Builder yields a square drawable sized by its text size, which draws a
 * rounded background rect and then the text, and that its opacity follows its alpha. A Canvas
 * subclass records each rounded rect call and each text call as a string, so one assertion checks
 * both their order and their arguments.
 */
package com.zomato.ui.atomiclib.molecules

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextDrawableTest {

    /**
     * Records only drawRoundRect and drawText calls; no other drawing is captured.
     */
    private class TextCanvas : Canvas() {
        val calls = mutableListOf<String>()
        override fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, rx: Float, ry: Float, paint: Paint) {
            calls += "rect ${paint.color} $right"
        }
        override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
            calls += "text $text ${paint.color} $x ${paint.textSize}"
        }
    }

    @Test
    fun squareTextOnRoundedBackground() {
        val drawable = TextDrawable.Builder(TestHost.context())
            .withText("AB").withTextColor(Color.WHITE).withBackgroundColor(Color.RED).withTextSize(40).build()
        // Width and height both equal the text size of 40.
        assertEquals(40, drawable.intrinsicWidth)
        assertEquals(40, drawable.intrinsicHeight)
        val canvas = TextCanvas()
        drawable.draw(canvas)
        // The background rect reaches past the right edge of the bounds by the sushi_spacing_nano
        // dimension.
        val offset = drawable.bounds.right + TestHost.context().resources.getDimensionPixelSize(com.zomato.sushilib.R.dimen.sushi_spacing_nano).toFloat()
        // The text is drawn in white at size 40, at x 20.0, which is half of the 40-wide bounds.
        assertEquals(listOf("rect ${Color.RED} $offset", "text AB ${Color.WHITE} 20.0 40.0"), canvas.calls)
        // Opacity follows the text alpha.
        drawable.alpha = 255
        // Alpha 255 gives OPAQUE, alpha 0 gives TRANSPARENT and any value in between gives
        // TRANSLUCENT.
        assertEquals(PixelFormat.OPAQUE, drawable.opacity)
        drawable.alpha = 0
        assertEquals(PixelFormat.TRANSPARENT, drawable.opacity)
        drawable.alpha = 100
        assertEquals(PixelFormat.TRANSLUCENT, drawable.opacity)
    }
}
