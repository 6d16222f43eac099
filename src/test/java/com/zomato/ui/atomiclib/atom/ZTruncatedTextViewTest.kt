/*
 * Robolectric tests for ZTruncatedTextView. They cover character-count truncation with a bold,
 * clickable "Read more" tail that expands the text, line-based truncation, and truncation of
 * ZTextData after layout inside a themed activity. They also cover the suffix button, which is
 * added only when forced, and the cases that leave the text whole. TestHost.start() runs at the
 * top of each test before a view is created.
 */
package com.zomato.ui.atomiclib.atom

import android.graphics.Typeface
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZTruncatedTextViewTest {

    /**
     * Four lines: two of 10 characters, then two of 2. The line-based tests cut this string.
     */
    private val lines = "aaaaaaaaaa\nbbbbbbbbbb\ncc\ndd"

    @Test
    fun longTextIsCutWithAClickableTail() {
        TestHost.start()
        val view = ZTruncatedTextView(TestHost.context())
        val long = "x".repeat(100)
        view.setTruncatedText(long)
        val shown = view.text as Spanned
        // 100 characters are cut to the first 80, followed by the "..." delimiter and the "Read
        // more" tail.
        assertEquals("x".repeat(80) + "...Read more", shown.toString())
        val tail = shown.getSpans(0, shown.length, ClickableSpan::class.java).single()
        // The clickable span covers only the last 9 characters, the length of "Read more", so the
        // delimiter is not clickable.
        assertEquals(shown.length - 9 to shown.length, shown.getSpanStart(tail) to shown.getSpanEnd(tail))
        assertEquals(Typeface.BOLD, shown.getSpans(shown.length - 1, shown.length, StyleSpan::class.java).single().style)
        var clicked = 0
        view.tailClickListener = View.OnClickListener { clicked++ }
        // Clicking the tail puts the full original text back and calls tailClickListener once.
        tail.onClick(view)
        assertEquals(long, view.text.toString())
        assertEquals(1, clicked)
        // 100 characters need "Read more" and 92 do not, so the threshold lies between these
        // lengths.
        assertTrue(view.shouldShowReadMore(long))
        assertFalse(view.shouldShowReadMore("y".repeat(92)))
    }

    @Test
    fun cutByLinesLeavesRoomForTheTail() {
        TestHost.start()
        val view = ZTruncatedTextView(TestHost.context())
        // With 2 lines and a text width of 0f, the expected text keeps five characters of the
        // first line and then adds the tail.
        view.setTruncationBasedOnLines(lines, 2, 0f)
        assertEquals("aaaaa...Read more", view.text.toString())
        // Asking for 4 lines, the line count of the text, leaves it whole.
        view.setTruncationBasedOnLines(lines, 4, 0f)
        assertEquals(lines, view.text.toString())
    }

    @Test
    fun dataTextIsCutToMaxLinesOnceLaidOut() {
        TestHost.start()
        // A themed, set-up activity is used so the view really gets laid out; idling the main
        // looper runs the truncation that waits for layout.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.zomato.ui.snippet.commons.R.style.AppTheme)
        val activity = controller.setup().get()
        val view = ZTruncatedTextView(activity)
        activity.setContentView(view)
        view.setTruncatedText(ZTextData.create(22, text = lines), 2, "... ", "more")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, view.maxLines)
        // The first line stays whole and the second is cut after 5 characters, followed by the
        // given "... " and "more".
        assertEquals("aaaaaaaaaa\nbbbbb... more", view.text.toString())
        view.setTruncatedText(ZTextData.create(22, text = "a **b**"), 2, "... ", "more")
        shadowOf(Looper.getMainLooper()).idle()
        // The markdown is rendered to "a b", which fits in two lines and gets no tail.
        assertEquals("a b", view.text.toString())
    }

    @Test
    fun suffixButtonIsAddedOnlyWhenForced() {
        TestHost.start()
        val view = ZTruncatedTextView(TestHost.context())
        val data = TestHost.gson().fromJson("""{"text":"hello","suffix_button":{"text":"more"}}""", TextData::class.java)
        var clicks = 0
        // forceAddSuffix appends "..." and the suffix_button text even though "hello" fits; the
        // span's click runs suffixButtonClickAction.
        view.setTruncatedText(data, forceAddSuffix = true, suffixButtonClickAction = { clicks++ }, textWidth = 300f)
        val shown = view.text as Spanned
        assertEquals("hello...more", shown.toString())
        shown.getSpans(0, shown.length, ClickableSpan::class.java).single().onClick(view)
        assertEquals(1, clicks)
        // Without forceAddSuffix the suffix button is not added.
        view.setTruncatedText(data)
        assertEquals("hello", view.text.toString())
    }

    @Test
    fun textStaysWholeWhenShortOrNotTruncating() {
        TestHost.start()
        val view = ZTruncatedTextView(TestHost.context())
        view.setTruncatedText("y".repeat(92))
        assertEquals("y".repeat(92), view.text.toString())
        // Empty text leaves the previous text in place.
        view.setTruncatedText("")
        assertEquals("y".repeat(92), view.text.toString())
        // With truncate off, 100 characters stay whole.
        view.truncate = false
        view.setTruncatedText("x".repeat(100))
        assertEquals("x".repeat(100), view.text.toString())
        // an emptied delimiter or tail goes back to the defaults
        view.truncate = true
        view.delimiter = ""
        view.tailText = ""
        view.setTruncatedText("z".repeat(100))
        assertEquals("z".repeat(80) + "...Read more", view.text.toString())
    }
}
