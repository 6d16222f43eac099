/*
 * Tests ZImageTextSnippetType27 through ImageTextViewRendererType27. A shared interaction records
 * item and button clicks as "item:id" and "button:id". Binding shows the title, subtitle, button,
 * image and a tag-type rating. Each click reports the bound item and adds a tracker event. Parts
 * missing from the data hide, a top-left image shows along with the gradient, and a null bind
 * keeps both the text and the item that clicks report.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type27

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType27
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZImageTextSnippetType27Test {

    /**
     * JUnit makes a new test instance for each test, so each test starts with an empty calls list.
     */
    private val calls = mutableListOf<String>()
    private val vr = ImageTextViewRendererType27(object : ZImageTextSnippetType27.ImageTextSnippetType27Interaction {
        override fun onType27ItemClicked(item: ImageTextSnippetDataType27?) { calls += "item:${item?.id}" }
        override fun onType27ButtonClicked(item: ImageTextSnippetDataType27?) { calls += "button:${item?.id}" }
    })

    /**
     * Creates a new holder on each call, binds the parsed JSON and returns the item view.
     */
    private fun bind(json: String): View {
        val holder = vr.createViewHolder(FrameLayout(TestHost.context()))
        vr.bindView(TestHost.gson().fromJson(json, ImageTextSnippetDataType27::class.java), holder)
        return holder.itemView
    }

    @Test
    fun bindsCardAndReportsItemAndButtonClicks() {
        val bridge = TestHost.start()
        val view = bind("""{"id":"s1","title":{"text":"Biryani"},"subtitle1":{"text":"Fast"},"image":{"url":"https://x/a.png"},
            "button":{"text":"Add"},"rating_snippet":{"type":"tag","tag":{"title":{"text":"4.2"}}}}""")
        assertEquals("Biryani", view.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Fast", view.findViewById<TextView>(R.id.subtitle1).text.toString())
        assertEquals("Add", view.findViewById<TextView>(R.id.button).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.image).visibility)
        val rating = view.findViewById<RatingSnippetItem>(R.id.rating_snippet)
        assertEquals(View.VISIBLE, rating.visibility)
        // A rating_snippet of type "tag" renders a ZTag as its first child, holding the tag title
        // text.
        assertEquals("4.2", (rating.getChildAt(0) as ZTag).text.toString())

        view.performClick()
        view.findViewById<View>(R.id.button).performClick()
        assertEquals(listOf("item:s1", "button:s1"), calls)
        // Each of the two clicks adds one "clicked" entry to the bridge tracker's events.
        assertEquals(listOf("clicked", "clicked"), bridge.tracker.events)
    }

    @Test
    fun optionalPartsFollowTheData() {
        TestHost.start()
        val view = bind("""{"id":"s2","title":{"text":"T"},"top_left_image":{"url":"https://x/t.png"}}""")
        assertEquals(View.GONE, view.findViewById<View>(R.id.rating_snippet).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.button).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.image).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.top_left_image).visibility)
        // The top-left image shows, and imageGradient becomes visible with it, even though the
        // main image is gone.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.imageGradient).visibility)

        // null keeps what is shown and the bound item
        (view as ZImageTextSnippetType27).setData(null)
        assertEquals("T", view.findViewById<TextView>(R.id.title).text.toString())
        view.performClick()
        // The click after the null bind still reports s2, so the item bound earlier is kept.
        assertEquals(listOf("item:s2"), calls)
    }
}
