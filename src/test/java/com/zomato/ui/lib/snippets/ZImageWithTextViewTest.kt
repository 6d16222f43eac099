/*
 * Checks ZImageWithTextView.setData: the image is shown for a non-empty URL and sized from its dp
 * width and height, the text is always applied, and the whole row is hidden when there is neither
 * text nor image.
 */
package com.zomato.ui.lib.snippets

import android.view.View
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPX
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZImageWithTextViewTest {

    /**
     * Wraps a possibly null string in ZTextData; null gives text data with no content.
     */
    private fun text(s: String?) = ZTextData.create(13, TextData(text = s))

    @Test
    fun imageOnlyForAUrlAndRowHiddenWhenEmpty() {
        TestHost.start()
        val view = ZImageWithTextView(TestHost.context())
        view.setData(text("4.5 km"), ImageData(url = "https://x/i.png", height = 20, width = 40))
        assertEquals(View.VISIBLE, view.imageView.visibility)
        // Width 40 and height 20 in ImageData become 40dp by 20dp layout params, listed width
        // first.
        assertEquals(listOf(40.dpToPX(), 20.dpToPX()), listOf(view.imageView.layoutParams.width, view.imageView.layoutParams.height))
        assertEquals("4.5 km", view.textView.getText().toString())
        assertEquals(View.VISIBLE, view.visibility)

        view.setData(text("Open"), ImageData(url = ""))
        assertEquals(View.GONE, view.imageView.visibility)
        // With an empty URL the image is hidden and the text keeps no left padding.
        assertEquals(0, view.textView.paddingLeft)
        assertEquals(View.VISIBLE, view.visibility)

        view.setData(text(null), null)
        // Null text with a null image hides the row.
        assertEquals(View.GONE, view.visibility)
    }
}
