/*
 * Tests ZTextViewItemVR by binding title, subtitle and right icon into a ZTextViewItemViewHolder.
 * It routes clicks on the root, the texts and the icon to the listener, applies the title payload,
 * and hides parts for empty text or a GONE visibility. item builds renderer data that always has a
 * right icon and has a subtitle only when one is given. The holder is created lazily, after
 * TestHost.start, and is rebound several times in the second test.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.dpToPX
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ZTextViewItemViewHolder
import com.zomato.ui.atomiclib.snippets.ItemSpacing
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZTextViewItemVRTest {

    /**
     * Listener calls in order, as "parent:id", "text:id" or "icon:id".
     */
    private val calls = mutableListOf<String>()
    private val vr = ZTextViewItemVR(object : ZTextViewItemViewHolder.TextViewItemClickListener {
        override fun onTextParentClicked(view: View, data: ZTextViewItemRendererData?) { calls += "parent:${data?.id}" }
        override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) { calls += "text:${data?.id}" }
        override fun onRightIconClicked(view: View, data: ZTextViewItemRendererData?) { calls += "icon:${data?.id}" }
    })
    private val holder by lazy { vr.createViewHolder(FrameLayout(TestHost.context())) }

    private fun item(title: String?, subtitle: String? = null, id: String = "t1") = ZTextViewItemRendererData(
        textViewItemData = ZTextViewItemData(text = TextData(text = title)),
        subtitleTextViewItemData = subtitle?.let { ZTextViewItemData(text = TextData(text = it)) },
        rightIconData = IconData("e900"),
        id = id
    )

    @Test
    fun bindsTextsClicksAndTitlePayload() {
        val bridge = TestHost.start()
        val data = item("Hello", "World")
        vr.bindView(data, holder)
        assertEquals("Hello", holder.zTitleTextView.text.toString())
        assertEquals("World", holder.zSubtitle1TextView.text.toString())
        assertEquals(View.VISIBLE, holder.zRightIcon.visibility)

        holder.root.performClick()
        holder.zTitleTextView.performClick()
        holder.zSubtitle1TextView.performClick()
        holder.zRightIcon.performClick()
        // Clicks on the title and on the subtitle are both reported as text clicks.
        assertEquals(listOf("parent:t1", "text:t1", "text:t1", "icon:t1"), calls)
        // Of the four taps, only one clicked event reaches the tracker.
        assertEquals(listOf("clicked"), bridge.tracker.events)

        // UpdateTitle with the matching id changes only the title; the unrelated string payload is
        // skipped.
        vr.rebindView(data, holder, listOf(ZTextViewItemPayload.UpdateTitle("t1", "Bye"), "other"))
        assertEquals("Bye", holder.zTitleTextView.text.toString())
        assertEquals("World", holder.zSubtitle1TextView.text.toString())
    }

    @Test
    fun hiddenPartsPaddingAndNull() {
        TestHost.start()
        // An empty title and no subtitle hide both texts and the triangle arrow; itemSpacing start
        // 4 and top 2 become dp padding on the root.
        vr.bindView(item("", null).apply { itemSpacing = ItemSpacing(start = 4, top = 2) }, holder)
        assertEquals(View.GONE, holder.zTitleTextView.visibility)
        assertEquals(View.GONE, holder.zSubtitle1TextView.visibility)
        assertEquals(View.GONE, holder.zTriangleArrow.visibility)
        assertEquals(listOf(4.dpToPX(), 2.dpToPX()), listOf(holder.root.paddingLeft, holder.root.paddingTop))

        // A visibility of GONE hides even non-empty texts, and the root's left padding reads 0
        // after this bind.
        vr.bindView(item("Shown", "Sub").apply { visiblity = View.GONE }, holder)
        assertEquals(View.GONE, holder.zTitleTextView.visibility)
        assertEquals(View.GONE, holder.zSubtitle1TextView.visibility)
        assertEquals(0, holder.root.paddingLeft)

        vr.bindView(item("Again", id = "t2"), holder)
        // setData(null) leaves the bound text in place, and a root click afterwards still reports
        // the id t2.
        holder.setData(null)
        assertEquals("Again", holder.zTitleTextView.text.toString())
        holder.root.performClick()
        assertEquals(listOf("parent:t2"), calls)
    }
}
