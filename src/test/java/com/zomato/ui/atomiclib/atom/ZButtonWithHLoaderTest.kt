/*
 * Drives the horizontal-loader button through a 400 by 48 px layout and checks its progress fill,
 * title text and enabled state as progress changes. Each draw goes into RectCanvas, whose last
 * recorded rounded rect starts at the progress edge, so that edge's x can be compared to a share
 * of the 400 px width. Each test sets data first, then moves progress directly or by animation.
 * The animated case needs the main looper idled before any result is read.
 */
package com.zomato.ui.atomiclib.atom

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Looper
import android.view.View
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.zbutton.ButtonWithHLoaderData
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ZButtonWithHLoaderTest {

    /** Records the rects of drawRoundRect: the full gradient, then the background from the progress edge. */
    private class RectCanvas : Canvas() {
        /**
         * Each rect is copied, so later changes to the passed RectF cannot alter what was
         * recorded.
         */
        val rects = mutableListOf<RectF>()
        override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, paint: Paint) {
            rects += RectF(rect)
        }
    }

    private lateinit var bridge: TestHost.Bridge
    private lateinit var view: ZButtonWithHLoader
    /**
     * The title is read as the first child, and the tests rely on it being a ZTextView.
     */
    private val title get() = view.getChildAt(0) as ZTextView

    @Before
    fun setUp() {
        bridge = TestHost.start()
        view = ZButtonWithHLoader(TestHost.context())
        // An exact 400 px width makes percentages land on round pixel edges: 25% gives 100.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 400, 48)
    }

    /**
     * Draws a fresh frame and returns the left of the last rect, which is where the background
     * starts past the filled share.
     */
    private fun progressEdge(): Float = RectCanvas().also { view.draw(it) }.rects.last().left

    @Test
    fun progressFillsShareOfWidthAndEnablesAtFull() {
        val data = ButtonWithHLoaderData(primaryTitle = TextData("Loading "), secondaryTitle = TextData("Done"), progressPercentage = 25f)
        view.setData(data)
        // While progress is under 100, the percentage is appended to the primary title.
        assertEquals("Loading 25%", title.text.toString())
        assertEquals(100f, progressEdge(), 0.01f)
        // Below full progress the button stays disabled.
        assertFalse(view.isEnabled)

        view.updateProgressPercentage(50f)
        assertEquals(200f, progressEdge(), 0.01f)
        assertEquals("Loading 50%", title.text.toString())

        view.updateProgressPercentage(100f)
        // At 100 the secondary title replaces the primary title and its percentage, and the button
        // becomes enabled.
        assertEquals("Done", title.text.toString())
        assertTrue(view.isEnabled)

        var clicked: ButtonWithHLoaderData? = null
        view.interaction = object : ZButtonWithHLoader.ButtonWithHLoaderInteraction {
            override fun onButtonWithHLoaderClicked(data: ButtonWithHLoaderData?) { clicked = data }
        }
        view.performClick()
        // The listener receives the very data object that was set, and the click is also recorded
        // once in the tracker's events.
        assertSame(data, clicked)
        assertEquals(listOf("clicked"), bridge.tracker.events)
    }

    @Test
    fun nullItemKeepsLookAndAnimationReachesTarget() {
        view.setData(ButtonWithHLoaderData(primaryTitle = TextData("Saving "), shouldHidePercentage = true,
            enableButtonAlways = true, buttonMargin = 4))
        // shouldHidePercentage leaves the primary title without a percentage, and
        // enableButtonAlways enables the button at zero progress.
        assertEquals("Saving ", title.text.toString())
        assertTrue(view.isEnabled)
        assertEquals(4, (title.layoutParams as android.widget.FrameLayout.LayoutParams).leftMargin)
        // Null data is ignored, so the title and enabled state from the previous data stay.
        view.setData(null)
        assertEquals("Saving ", title.text.toString())
        assertTrue(view.isEnabled)

        val data = ButtonWithHLoaderData(primaryTitle = TextData("Loading "))
        view.setData(data)
        view.updateProgressPercentageWithAnimation(80f)
        // Idling 800 ms of looper time lets the animation finish. It writes 80 back into the data
        // object, and 0.8 times 400 gives an edge at 320.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        assertEquals(80f, data.progressPercentage, 0.01f)
        assertEquals(320f, progressEdge(), 0.01f)
        assertEquals("Loading 80%", title.text.toString())
    }
}
