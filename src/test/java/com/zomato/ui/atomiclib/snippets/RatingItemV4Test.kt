/*
 * Checks RatingItemV4 through the paths its inner StarView draws, whose count and colours reveal
 * whether the star is empty, partial or full. This file also holds the drawing, text and star
 * lookup helpers that the other tests in this package reuse.
 */
package com.zomato.ui.atomiclib.snippets

import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.zomato.ui.atomiclib.atom.StarView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Colours of the paths a star draws: [filled] when full, [default, border] when empty, all three when partial. */
internal fun StarView.drawnColors(): List<Int> {
    // A new canvas per call limits the shadow's path history to this one draw, so the list length
    // tells the fill state.
    val canvas = Canvas()
    draw(canvas)
    val shadow = shadowOf(canvas)
    return (0 until shadow.pathPaintHistoryCount).map { shadow.getDrawnPathPaint(it).color }
}

/** The text a TextView or a StaticTextView shows. */
internal fun View.shownText(): String = when (this) {
    is TextView -> text.toString()
    is StaticTextView -> getText().toString()
    else -> error("no text on ${'$'}this")
}

internal fun RatingItemV4.star(): StarView = findViewById(R.id.star)

@RunWith(RobolectricTestRunner::class)
class RatingItemV4Test {

    @Test
    fun fillsDrawAndNewColoursShowOnNextFill() {
        TestHost.start()
        val item = RatingItemV4(TestHost.context())
        // A half fill draws the default and border paths, then the filled path on top.
        item.fillPartially(0.5)
        assertEquals(listOf(item.defaultColor, item.borderColor, item.filledColor), item.star().drawnColors())
        item.fillStarToDefaultState()
        assertEquals(listOf(item.defaultColor, item.borderColor), item.star().drawnColors())

        val rating = TestHost.gson().fromJson("""{"star_color":{"hex":"#0000FF"}}""", BarRatingData::class.java)
        // updateColors sets filledColor from star_color; the draw after the next fill confirms the
        // star uses it.
        item.updateColors(rating)
        assertEquals(Color.BLUE, item.filledColor)
        item.fillStarCompletly()
        // A complete fill draws one path in the new colour, with no default or border path.
        assertEquals(listOf(Color.BLUE), item.star().drawnColors())
    }
}
