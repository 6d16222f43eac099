/*
 * Binds a type-5 radio button card through its view renderer and checks that texts, tags and the
 * button come from the data. A card tap selects the card and reports it once, and the stroke
 * colour follows selection only when the host sends UpdateSelectedStatePayload. The unselected
 * stroke is sushi_grey_300 and the selected one is selected_border_color. The same holder is then
 * rebound with fewer or no tags. This checks that stale tag views are removed, that empty rows are
 * hidden, and that the inner padding keeps the last row off the card's bottom edge.
 */
package com.zomato.ui.atomiclib.snippets.radiobutton.type5

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.radiobutton.type5.BaseRadioButton5Data
import com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.RadioButtonViewRendererType5
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZRadioButtonSnippetType5Test {

    /**
     * subtitle_2 is set but subtitle is not, so only the second subtitle shows; the two top tags
     * build two tag views; selected_border_color is a type-and-tint colour resolved through
     * getColorFromData.
     */
    private val json = """{"id":"r5","title":{"text":"Cash"},"subtitle_2":{"text":"Pay at door"},
        "top_tags":[{"title":{"text":"New"}},{"title":{"text":"Fast"}}],
        "button":{"text":"Edit","click_action":{"type":"deeplink"}},"selected_border_color":{"type":"blue","tint":"500"}}"""

    @Test
    fun cardTapSelectsReportsAndRecolorsStroke() {
        TestHost.start()
        val events = mutableListOf<String>()
        // Each callback logs the data id, so the test can see which item was reported and how many
        // events fired.
        val vr = RadioButtonViewRendererType5(object : ZRadioButtonSnippetType5.Interaction {
            override fun onRadioButtonSnippet5SelectedChanged(data: ZRadioButton5Data?) { events += "selected:${data?.id}" }
            override fun onRadioButtonSnippet5ButtonClicked(data: ZRadioButton5Data?) { events += "button:${data?.id}" }
        })
        val holder = vr.createViewHolder(FrameLayout(TestHost.context()))
        val data = ZRadioButton5Data.create(TestHost.gson().fromJson(json, BaseRadioButton5Data::class.java))
        vr.bindView(data, holder)
        val view = holder.itemView as ZRadioButtonSnippetType5
        val ctx = view.context
        val radio = view.findViewById<ZRadioButton>(R.id.radioButton)
        val grey = ContextCompat.getColor(ctx, R.color.sushi_grey_300)

        assertEquals("Cash", view.findViewById<ZTextView>(R.id.title_text).text.toString())
        assertEquals("Pay at door", view.findViewById<ZTextView>(R.id.subtitle_2).text.toString())
        assertEquals(View.GONE, view.findViewById<ZTextView>(R.id.subtitle).visibility)
        assertEquals(2, view.findViewById<LinearLayout>(R.id.tags_layout).childCount)
        assertFalse(radio.isChecked)
        assertEquals(grey, view.strokeColor)

        // A card tap checks the radio, marks the data selected and reports once with the bound id.
        view.performClick()
        assertTrue(radio.isChecked)
        assertTrue(data.isSelected)
        assertEquals(listOf("selected:r5"), events)
        // The host answers the selection with a payload, which recolors the stroke.
        vr.rebindView(data, holder, listOf(RadioButtonViewRendererType5.UpdateSelectedStatePayload(true)))
        // The expected stroke comes from resolving the same colour data, and the inequality makes
        // sure the check can tell selected from unselected.
        val blue = ctx.getColorFromData(data.selectedBorderColor)!!
        assertNotEquals(grey, blue)
        assertEquals(blue, view.strokeColor)
        assertTrue(radio.isChecked)

        view.findViewById<ZButton>(R.id.button).performClick()
        assertEquals("button:r5", events.last())

        // A payload unselects without a callback and the stroke turns grey again.
        vr.rebindView(data, holder, listOf(RadioButtonViewRendererType5.UpdateSelectedStatePayload(false)))
        assertFalse(radio.isChecked)
        assertFalse(data.isSelected)
        assertEquals(grey, view.strokeColor)
        // Two events: the tap's selection and the button click.
        assertEquals(2, events.size)

        // Rebinding with one tag removes the extra tag view; no tags hides the row.
        val oneTag = TestHost.gson().fromJson("""{"id":"r6","title":{"text":"Card"},"top_tags":[{"title":{"text":"Only"}}]}""", BaseRadioButton5Data::class.java)
        // Binding new data to the same holder reuses the card's views, so the tag view left over
        // from the two-tag bind must be removed.
        vr.bindView(ZRadioButton5Data.create(oneTag), holder)
        assertEquals(1, view.findViewById<LinearLayout>(R.id.tags_layout).childCount)
        // the last row keeps as far from the card's bottom edge as the content from its start
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, 720, view.measuredHeight)
        val inner = view.findViewById<View>(R.id.inner_container)
        assertTrue(inner.height - view.findViewById<View>(R.id.tags_layout).bottom >= inner.paddingStart)
        // Data with only an id has no tags and no button, so both rows are hidden rather than left
        // showing the earlier content.
        vr.bindView(ZRadioButton5Data.create(BaseRadioButton5Data(id = "r7")), holder)
        assertEquals(View.GONE, view.findViewById<LinearLayout>(R.id.tags_layout).visibility)
        assertEquals(View.GONE, view.findViewById<ZButton>(R.id.button).visibility)
    }
}
