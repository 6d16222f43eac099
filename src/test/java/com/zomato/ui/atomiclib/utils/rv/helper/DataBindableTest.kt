/*
 * Checks two DataBindable contracts across snippet views. First, each listed view must accept
 * setData(null) before it has ever been bound; the test passes simply by not throwing. Second,
 * ImageTextViewRendererType45 does a full bind only when rebindView gets an empty payload list,
 * and a non-empty list leaves the shown title alone. Items are parsed from JSON keys through
 * TestHost's Gson.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithText
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ZImageTextSnippetType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ImageTextViewRendererType45
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ZImageTextSnippetType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.ZV2ImageTextSnippetType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.ZV2ImageTextSnippetType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.ZV3ImageTextSnippetType30
import com.zomato.ui.lib.organisms.snippets.progress.ChatWindowPaginationLoaderSnippet
import com.zomato.ui.lib.snippets.GenericSeparatorView
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorTypeView
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBindableTest {

    @Test
    fun everySnippetTakesNullBeforeAnyBinding() {
        TestHost.start()
        val ctx: Context = TestHost.context()
        // The list is typed as DataBindable<*> so it can hold views with different data types.
        // setData(null) needs no type argument.
        val views: List<DataBindable<*>> = listOf(
            ZImageTextSnippetType27(ctx), ZImageTextSnippetType45(ctx), ZV2ImageTextSnippetType22(ctx),
            ZV2ImageTextSnippetType9(ctx), ZV2ImageTextSnippetType37(ctx), ZV3ImageTextSnippetType30(ctx),
            ZV2ImageTextSnippetType79(ctx), GenericSeparatorView(ctx), SnippetConfigSeparatorTypeView(ctx),
            ZSeparatorWithText(ctx), ChatWindowPaginationLoaderSnippet(ctx)
        )
        // No assertion follows: the test fails only if some view throws on null data.
        views.forEach { it.setData(null) }
    }

    @Test
    fun fullBindOnlyWithoutPayloads() {
        TestHost.start()
        // The interaction is an empty object, so the interface must declare no abstract members.
        val vr = ImageTextViewRendererType45(object : ZImageTextSnippetType45.ImageTextSnippetType45Interaction {})
        val holder = vr.createViewHolder(FrameLayout(TestHost.context()))
        // The title also serves as the id, so each item is distinct and the visible text shows
        // which bind reached the view.
        fun item(title: String) = TestHost.gson().fromJson("""{"id":"$title","title":{"text":"$title"}}""", ImageTextSnippetDataType45::class.java)
        val title = holder.itemView.findViewById<TextView>(R.id.title)
        // An empty payload list triggers the full bind, which writes the title.
        vr.rebindView(item("First"), holder, emptyList())
        assertEquals("First", title.text.toString())
        // A payload the renderer does not handle causes no full rebind, so the first title stays.
        vr.rebindView(item("Second"), holder, listOf("partial"))
        assertEquals("First", title.text.toString())
    }
}
