/*
 * Tests ZMultiSelectDropdownContainer on its own. A parent checkbox heads child checkboxes, and
 * the container's id keys the selectedCheckboxesMap entry written into the bound data. Each child
 * tap updates the ordered list of selected ids and reports the data. The parent's right icon
 * toggles whether the children show. A container without an id ignores child taps, and a rebind
 * rebuilds the selection from the children's stored checks.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZMultiSelectDropdownContainerTest {

    /**
     * The argument is spliced right after the opening brace, so json(""""id":"c1",""") gives
     * {"id":"c1","is_expanded":false,...} and json("") leaves the container with no id.
     */
    private fun json(id: String) = """{$id"is_expanded":false,
        "parent_checkbox":{"id":"all","title":{"text":"Cuisines"},"checkbox":{"is_checked":false},"right_icon":{"code":"e901"}},
        "child_checkboxes":[{"id":"A","title":{"text":"Italian"},"checkbox":{"is_checked":true}},
                            {"id":"B","title":{"text":"Thai"},"checkbox":{"is_checked":false}}]}"""

    /**
     * Finds a child ZCheckboxSnippet by its index inside child_checkboxes_layout.
     */
    private fun child(view: ZMultiSelectDropdownContainer, index: Int) =
        view.findViewById<LinearLayout>(R.id.child_checkboxes_layout).getChildAt(index) as ZCheckboxSnippet

    @Test
    fun selectionsKeptPerContainerAndRightIconExpands() {
        TestHost.start()
        val reports = mutableListOf<Map<String, List<String>>?>()
        val view = ZMultiSelectDropdownContainer(TestHost.context(), interaction = object :
            ZMultiSelectDropdownContainer.ZMultiSelectDropdownContainerInteraction {
            override fun onZMultiSelectDropdownContainerClicked(data: ZMultiSelectDropdownContainerData?) {
                // mapValues and toList copy the map and lists at report time, so later taps cannot
                // change reports already recorded.
                reports += data?.selectedCheckboxesMap?.mapValues { it.value.toList() }
            }
        })
        FrameLayout(TestHost.context()).addView(view)
        val data = TestHost.gson().fromJson(json(""""id":"c1","""), ZMultiSelectDropdownContainerData::class.java)
        view.setData(data)
        val children = view.findViewById<LinearLayout>(R.id.child_checkboxes_layout)

        assertEquals(2, children.childCount)
        // is_expanded is false, so the children start hidden.
        assertEquals(View.GONE, children.visibility)
        assertEquals("Thai", child(view, 1).titleView?.getText().toString())
        // Italian (A) is checked in the JSON, so the bind already records c1 mapped to A.
        assertEquals(mapOf("c1" to listOf("A")), data.selectedCheckboxesMap)

        child(view, 1).checkBox!!.performClick()
        // A new pick is appended after the existing one, keeping tap order A then B.
        assertEquals(mapOf("c1" to listOf("A", "B")), reports.last())
        child(view, 0).checkBox!!.performClick()
        child(view, 1).checkBox!!.performClick()
        // Clearing both picks leaves an empty map rather than a c1 key holding an empty list, and
        // the map does not become null.
        assertEquals(emptyMap<String, List<String>>(), data.selectedCheckboxesMap)

        view.findViewById<ZCheckboxSnippet>(R.id.parent_checkbox).findViewById<View>(R.id.right_icon).performClick()
        assertEquals(View.VISIBLE, children.visibility)
        // The expand toggle also writes isExpanded back into the bound data.
        assertEquals(true, data.isExpanded)

        // A rebind starts again from the checks held in the data, without duplicates.
        child(view, 1).checkBox!!.performClick()
        view.setData(data)
        // At this point only B is checked in the data, so the rebind gives exactly B with no
        // leftover or repeated ids.
        assertEquals(listOf("B"), view.selectedCheckboxIds)
        assertEquals(mapOf("c1" to listOf("B")), data.selectedCheckboxesMap)
    }

    @Test
    fun withoutContainerIdSelectionIsIgnored() {
        TestHost.start()
        var calls = 0
        val view = ZMultiSelectDropdownContainer(TestHost.context(), interaction = object :
            ZMultiSelectDropdownContainer.ZMultiSelectDropdownContainerInteraction {
            override fun onZMultiSelectDropdownContainerClicked(data: ZMultiSelectDropdownContainerData?) { calls++ }
        })
        val data = TestHost.gson().fromJson(json(""), ZMultiSelectDropdownContainerData::class.java)
        view.setData(data)
        child(view, 1).checkBox!!.performClick()
        // With no container id, the tap sends no report, records no id and leaves the map null.
        assertEquals(0, calls)
        assertTrue(view.selectedCheckboxIds.isEmpty())
        assertNull(data.selectedCheckboxesMap)
        view.setData(null)
        // A null bind keeps the two children already built.
        assertEquals(2, view.findViewById<LinearLayout>(R.id.child_checkboxes_layout).childCount)
    }
}
