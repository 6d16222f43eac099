/*
 * Tests ZMultiSelectDropdownCheckboxSnippet through its renderer. Data holds containers, each with
 * child checkboxes, plus a bottom button. Binding rebuilds finalSelectionMap from the checks held
 * in the data and drops any earlier map. Ticking a child updates that map per container id. The
 * button reports the bound data object with the merged map. Empty data hides both the container
 * list and the button, and a null interaction tolerates a click.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.lib.utils.rv.viewrenderer.ZMultiSelectDropdownCheckboxSnippetVR
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZMultiSelectDropdownCheckboxSnippetTest {

    /**
     * Container c1 has A and B unchecked, and c2 has X checked, so only c2 starts with a
     * selection.
     */
    private val json = """{"id":"filters","button":{"text":"Apply"},"items":[
        {"id":"c1","child_checkboxes":[{"id":"A","checkbox":{"is_checked":false}},{"id":"B","checkbox":{"is_checked":false}}]},
        {"id":"c2","child_checkboxes":[{"id":"X","checkbox":{"is_checked":true}}]}]}"""

    /**
     * Walks parent_container to the container at one index, then child_checkboxes_layout to the
     * child at the other index.
     */
    private fun childCheckbox(snippet: View, container: Int, child: Int) =
        (snippet.findViewById<LinearLayout>(R.id.parent_container).getChildAt(container) as ZMultiSelectDropdownContainer)
            .findViewById<LinearLayout>(R.id.child_checkboxes_layout).getChildAt(child) as ZCheckboxSnippet

    @Test
    fun bottomButtonReportsMergedSelections() {
        TestHost.start()
        val clicked = mutableListOf<ZMultiSelectDropdownCheckboxSnippetData?>()
        val vr = ZMultiSelectDropdownCheckboxSnippetVR(object :
            ZMultiSelectDropdownCheckboxSnippet.ZMultiSelectDropdownCheckboxSnippetInteraction {
            override fun onZMultiSelectDropdownCheckboxSnippetClicked(data: ZMultiSelectDropdownCheckboxSnippetData?) { clicked += data }
        })
        val holder = vr.createViewHolder(FrameLayout(TestHost.context()))
        val data = TestHost.gson().fromJson(json, ZMultiSelectDropdownCheckboxSnippetData::class.java)
        // A stale entry is planted before the bind to show that binding replaces the map rather
        // than merging into it.
        data.finalSelectionMap = mutableMapOf("stale" to listOf("z"))
        vr.bindView(data, holder)
        val view = holder.itemView
        val button = view.findViewById<ZButton>(R.id.bottom_button)

        assertEquals(2, view.findViewById<LinearLayout>(R.id.parent_container).childCount)
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals("Apply", button.text.toString())
        // c1 has no checked child, so it gets no key, leaving only c2 mapped to X.
        assertEquals(mapOf("c2" to listOf("X")), data.finalSelectionMap)

        childCheckbox(view, 0, 0).checkBox!!.performClick()
        button.performClick()
        assertSame(data, clicked.single())
        // After A is ticked, the reported map holds one key per container that has a pick: c1 to A
        // and c2 to X.
        assertEquals(mapOf("c1" to listOf("A"), "c2" to listOf("X")), clicked.single()?.finalSelectionMap)

        // Clearing a container's last pick drops its key.
        childCheckbox(view, 0, 0).checkBox!!.performClick()
        // The map goes back to the c2 entry alone, with no c1 key holding an empty list.
        assertEquals(mapOf("c2" to listOf("X")), data.finalSelectionMap)
    }

    @Test
    fun nullInteractionAndEmptyItems() {
        TestHost.start()
        // A null interaction is allowed.
        val vr = ZMultiSelectDropdownCheckboxSnippetVR(null)
        val holder = vr.createViewHolder(FrameLayout(TestHost.context()))
        vr.bindView(TestHost.gson().fromJson("""{"id":"s"}""", ZMultiSelectDropdownCheckboxSnippetData::class.java), holder)
        // No items hides the container list, and no button config hides the button.
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.parent_container).visibility)
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.bottom_button).visibility)
        // The test passes only if this click with a null interaction does not throw.
        holder.itemView.findViewById<View>(R.id.bottom_button).performClick()
    }
}
