/*
 * Tests SnippetUiHelper. addTags fills a FlexboxLayout with tags, then a "+N" count or dividers,
 * and reuses existing children on later calls, hiding the ones it no longer needs. Flags switch
 * off the count, add dividers or use image tag views. The size helpers fill a missing width or
 * height from an image's width and aspect ratio, or from a height and ratio.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.dpToPX
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SnippetUiHelperTest {

    /**
     * Wraps each string in a TagData with that text.
     */
    private fun tags(vararg texts: String) = texts.map { TagData(TextData(it)) }

    /**
     * Lists only visible children, in order, as their tag text, with "|" for any child that is not
     * a ZTag, such as a divider; hidden reused children drop out.
     */
    private fun FlexboxLayout.texts() = (0 until childCount).map { getChildAt(it) }
        .filter { it.visibility == View.VISIBLE }.map { (it as? ZTag)?.text?.toString() ?: "|" }

    @Test
    fun addTagsShowsTwoPlusCountThenReusesChildren() {
        TestHost.start()
        val layout = FlexboxLayout(TestHost.context())
        SnippetUiHelper.addTags(layout, tags("Veg", "Spicy", "New", "Hot", "Mild"), viewWidth = 2)
        // With viewWidth = 2 and five tags, two tags show, followed by a count of 5 - 2 = 3.
        assertEquals(listOf("Veg", "Spicy", "+3"), layout.texts())

        val first = layout.getChildAt(0)
        SnippetUiHelper.addTags(layout, tags("Jain"), viewWidth = 2)
        // The second call reuses the existing first child instead of creating a new one, and the
        // surplus children are hidden.
        assertSame(first, layout.getChildAt(0))
        assertEquals(listOf("Jain"), layout.texts())

        // a limited list after a longer one shows no earlier tags and a single count
        SnippetUiHelper.addTags(layout, tags("a", "b", "c", "d"), viewWidth = 1)
        SnippetUiHelper.addTags(layout, tags("e", "f", "g", "h", "i"), viewWidth = 2)
        // The same call is made twice to show that repeating it neither stacks a second count nor
        // brings back earlier tags.
        SnippetUiHelper.addTags(layout, tags("e", "f", "g", "h", "i"), viewWidth = 2)
        assertEquals(listOf("e", "f", "+3"), layout.texts())
    }

    @Test
    fun flagsChooseCountDividersAndImageTags() {
        TestHost.start()
        val context = TestHost.context()
        val all = FlexboxLayout(context)
        SnippetUiHelper.addTags(all, tags("a", "b", "c"), viewWidth = 2, shouldShowMoreCountView = false, shouldShowDividerBetweenTags = true)
        // With the count view off, all three tags show despite viewWidth = 2, with a divider
        // between each pair, so three tags give two dividers.
        assertEquals(listOf("a", "|", "b", "|", "c"), all.texts())
        // The divider's height is the dimen_18 pixel offset.
        assertEquals(context.resources.getDimensionPixelOffset(R.dimen.dimen_18), all.getChildAt(1).layoutParams.height)

        val images = FlexboxLayout(context)
        SnippetUiHelper.addTags(images, tags("a", "b"), viewWidth = 0, shouldUseImageTagView = true)
        assertTrue(images.getChildAt(1) is ZImageTagView)
        // Image tag views get a sushi_spacing_mini end margin.
        assertEquals(context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini),
            (images.getChildAt(1).layoutParams as ViewGroup.MarginLayoutParams).marginEnd)

        // getTagViewWithSize builds a single ZTag carrying the tag's text.
        val sized = SnippetUiHelper.getTagViewWithSize(TagData(TextData("s")), images, LayoutInflater.from(context)) as ZTag
        assertEquals("s", sized.text.toString())

        val tag = TagData(TextData("x"))
        SnippetUiHelper.setDefaultTagTextSize(tag)
        // The default size is written into the tag's own font data as the string "100".
        assertEquals("100", tag.tagText?.font?.size)
        // A null tag is accepted without throwing.
        SnippetUiHelper.setDefaultTagTextSize(null)
    }

    @Test
    fun dimensionsFillTheMissingSide() {
        TestHost.start()
        // A null image returns the given defaults unchanged.
        assertEquals(Pair(10, 20), SnippetUiHelper.provideWidthAndHeight(null, 10, 20))
        // Width 100 at aspect ratio 2 gives (dpToPX(100), dpToPX(100) / 2).
        assertEquals(Pair(dpToPX(100), dpToPX(100) / 2), SnippetUiHelper.provideWidthAndHeight(ImageData("u").apply { width = 100; aspectRatio = 2f }, 10, 20))
        // Height 30 with ratio 2 gives width dpToPX(30) * 2; with a null ratio, both sides are
        // dpToPX(30).
        assertEquals(Pair(dpToPX(30) * 2, dpToPX(30)), SnippetUiHelper.provideDimensions(10, 20, null, 30, 2f))
        assertEquals(Pair(dpToPX(30), dpToPX(30)), SnippetUiHelper.provideDimensions(10, 20, null, 30, null))
    }
}
