/*
 * Checks the type 45 image-text row with Robolectric. Each test parses JSON with TestHost's Gson
 * and binds it through the renderer into one lazily created holder. It then reads the texts, image
 * size and icon padding back from the views. Clicks are collected in a list, so both the object
 * passed to the callback and the number of calls can be checked.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type45

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zomato.ui.atomiclib.utils.dpToPX
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZImageTextSnippetType45Test {

    /**
     * JUnit makes a new instance for each test, so this list starts empty in every test and
     * single() proves exactly one click was reported.
     */
    private val clicked = mutableListOf<ImageTextSnippetDataType45?>()
    /**
     * The anonymous interaction only records the item it is given, so the assertions can compare
     * it with what was bound.
     */
    private val vr = ImageTextViewRendererType45(object : ZImageTextSnippetType45.ImageTextSnippetType45Interaction {
        override fun onType45ItemClicked(item: ImageTextSnippetDataType45?) { clicked += item }
    })
    /**
     * Lazy, so the holder is built on first use inside a test, after TestHost.start() has run.
     */
    private val holder by lazy { vr.createViewHolder(FrameLayout(TestHost.context())) }

    /**
     * Binds into the same holder every time and returns the parsed object, so a later rebind
     * reuses the views fetched earlier.
     */
    private fun bind(json: String): ImageTextSnippetDataType45 =
        TestHost.gson().fromJson(json, ImageTextSnippetDataType45::class.java).also { vr.bindView(it, holder) }

    @Test
    fun bindsRowAndReportsClick() {
        TestHost.start()
        val item = bind("""{"id":"r1","image":{"url":"https://x/i.png","height":40,"aspect_ratio":1.5},"title":{"text":"Pizza"},
            "subtitle1":{"text":"Italian"},"subtitle2":{"text":"2 km"},"icon":{"code":"e900","bg_color":{"type":"red","tint":"500"}}}""")
        val view = holder.itemView
        assertEquals("Pizza", view.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Italian", view.findViewById<TextView>(R.id.subtitle1).text.toString())
        assertEquals("2 km", view.findViewById<TextView>(R.id.subtitle2).text.toString())
        val image = view.findViewById<ImageView>(R.id.image)
        // Height comes from the height in dp, and width is height times aspect_ratio truncated to
        // Int. At a density of 1 that is 40 px high and (40 * 1.5).toInt() = 60 px wide.
        assertEquals(40.dpToPX(), image.layoutParams.height)
        assertEquals((40.dpToPX() * 1.5f).toInt(), image.layoutParams.width)
        assertEquals(ImageView.ScaleType.CENTER_CROP, image.scaleType)
        val icon = view.findViewById<View>(R.id.right_icon)
        assertEquals(View.VISIBLE, icon.visibility)
        // An icon with a bg_color gets the micro spacing as left padding. The second test shows
        // that an icon without one gets 0.
        assertEquals(view.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro), icon.paddingLeft)

        view.performClick()
        // Identity, not equality: the callback must receive the very object that was bound.
        assertTrue(clicked.single() === item)
    }

    @Test
    fun imageSizeIconPaddingAndNullData() {
        TestHost.start()
        // No height, width or aspect_ratio, so the fallback path is taken.
        bind("""{"id":"r2","image":{"url":"https://x/i.png"},"title":{"text":"A"},"icon":{"code":"e900"}}""")
        val view = holder.itemView
        val image = view.findViewById<ImageView>(R.id.image)
        // The fallback height is the size50 dimension, with a wrap-content width, adjustViewBounds
        // on and CENTER_INSIDE scaling.
        assertEquals(view.resources.getDimensionPixelOffset(R.dimen.size50), image.layoutParams.height)
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, image.layoutParams.width)
        assertTrue(image.adjustViewBounds)
        assertEquals(ImageView.ScaleType.CENTER_INSIDE, image.scaleType)
        assertEquals(0, view.findViewById<View>(R.id.right_icon).paddingLeft)

        // An explicit width of 20 dp replaces wrap-content and turns adjustViewBounds off, on the
        // same ImageView reused from the first bind.
        bind("""{"id":"r3","image":{"url":"https://x/i.png","width":20},"title":{"text":"B"}}""")
        assertEquals(20.dpToPX(), image.layoutParams.width)
        assertFalse(image.adjustViewBounds)

        // null is stored (a click reports null) but the shown content stays
        (view as ZImageTextSnippetType45).setData(null)
        // Only the stored item changes; the title still shows the previous bind.
        assertEquals("B", view.findViewById<TextView>(R.id.title).text.toString())
        view.performClick()
        assertNull(clicked.single())
    }
}
