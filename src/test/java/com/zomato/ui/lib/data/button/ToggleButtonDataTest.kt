/*
 * Checks that ToggleButtonData.currentState returns selectedState or unselectedState according to
 * isSelected.
 */
package com.zomato.ui.lib.data.button

import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class ToggleButtonDataTest {

    @Test
    fun currentStateFollowsSelection() {
        val selected = State()
        val unselected = State()
        val toggle = ToggleButtonData(isSelected = true, selectedState = selected, unselectedState = unselected)
        assertSame(selected, toggle.currentState)
        // Flipping isSelected afterwards changes currentState, so the state is read on each access
        // rather than fixed at construction.
        toggle.isSelected = false
        assertSame(unselected, toggle.currentState)
        // A missing state does not fall back to the other one.
        assertNull(ToggleButtonData(isSelected = true, unselectedState = unselected).currentState)
    }
}
