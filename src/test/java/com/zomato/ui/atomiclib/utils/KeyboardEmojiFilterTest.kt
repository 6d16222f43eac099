/*
 * Checks the input filters that KeyboardEmojiFilter builds for a maximum length and line count.
 * typed() installs them on an EditText and returns what setText leaves behind.
 */
package com.zomato.ui.atomiclib.utils

import android.widget.EditText
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeyboardEmojiFilterTest {

    private fun typed(maxLength: Int, maxLines: Int, text: String) =
        EditText(TestHost.context()).apply { filters = KeyboardEmojiFilter(maxLength, maxLines).getFilter(); setText(text) }.text.toString()

    @Test
    fun filtersCutEmojiExtraLinesAndLength() {
        // Only the text before the emoji surrogate pair survives.
        assertEquals("hi", typed(10, 3, "hi\uD83D\uDE00 there"))
        // With two lines allowed, the third line is cut.
        assertEquals("a\nb", typed(10, 2, "a\nb\nc"))
        assertEquals("abcde", typed(5, 2, "abcdefg"))
        // The © symbol is dropped as well.
        assertEquals("ok", typed(10, 2, "ok\u00A9"))
    }

    @Test
    fun linesAreCountedOverAllEdits() {
        val edit = EditText(TestHost.context()).apply { filters = KeyboardEmojiFilter(20, 2).getFilter() }
        edit.setText("a\nb")
        // The line count includes text already in the field. "a\nb" is already two lines, so the
        // appended "\nc" is rejected.
        edit.append("\nc")
        assertEquals("a\nb", edit.text.toString())
    }
}
