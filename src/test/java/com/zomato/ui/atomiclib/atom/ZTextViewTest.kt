/*
 * Robolectric tests for ZTextView. They check that an integer text type sets the text size and
 * font weight, and that the static helpers map types to weights and dimensions. They also check
 * that taps on the end drawable reach drawableClickListener only when no external touch listener
 * consumes the event.
 */
package com.zomato.ui.atomiclib.atom

import android.view.MotionEvent
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import com.zomato.ui.atomiclib.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZTextViewTest {

    @Test
    fun textViewTypeSetsSizeAndWeight() {
        TestHost.start()
        val ctx = TestHost.context()
        val view = ZTextView(ctx)
        view.setTextViewType(42)
        // Type 42 is expected to give the sushi_textsize_200 dimension and a weight of 700.
        assertEquals(ctx.resources.getDimensionPixelOffset(R.dimen.sushi_textsize_200).toFloat(), view.textSize, 0f)
        // Robolectric's typeface keeps the weight it was created with as its style
        assertEquals(700, shadowOf(view.typeface).fontDescription.style)
        // After type -1 the size is still the sushi_textsize_200 value from type 42.
        view.setTextViewType(-1)
        assertEquals(ctx.resources.getDimensionPixelOffset(R.dimen.sushi_textsize_200).toFloat(), view.textSize, 0f)
        assertEquals(700, ZTextView.getTextFontWeightFromTextType(42))
        // The negative type -3 resolves to the sushi_textsize_500 dimension resource id.
        assertEquals(R.dimen.sushi_textsize_500, ZTextView.resolveZTextType(-3))
    }

    @Test
    fun drawableTapsReachTheListenerAfterTheExternalHandler() {
        TestHost.start()
        val view = ZTextView(TestHost.context())
        view.text = "x"
        view.setTextDrawableEnd("\ue900")
        // A 300-pixel width puts x 295 over the end drawable and x 5 at the start, where no
        // drawable is set.
        view.layout(0, 0, 300, 60)
        val taps = mutableListOf<String>()
        view.drawableClickListener = object : SushiTextInputField.EdgeDrawableClickListener {
            override fun onDrawableStartClicked() { taps += "start" }
            override fun onDrawableEndClicked() { taps += "end" }
        }
        // Only ACTION_UP events are sent, at y 30, the vertical middle of the 60-pixel height.
        fun tap(x: Float) = view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 30f, 0))
        tap(295f)
        tap(5f)
        assertEquals(listOf("end"), taps)
        var external = 0
        // The external listener returns true, which consumes the tap, so the drawable listener
        // gets no second "end".
        view.setOnTouchListener { _, _ -> external++; true }
        tap(295f)
        assertEquals(1, external)
        assertEquals(listOf("end"), taps)
    }
}
