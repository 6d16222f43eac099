/*
 * Checks ButtonState parsing through the kit's Gson: each state's button is read from the key
 * named by its type, a data object takes precedence over that key, and getButton returns null past
 * the end of the list. With no bridge provider the nested button stays null while the type still
 * parses.
 */
package com.zomato.ui.atomiclib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.button.ButtonState
import com.zomato.ui.atomiclib.data.button.getButton
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ButtonStateDeserializerTest {

    @Test
    fun statesCarryTheirButtons() {
        TestHost.start()
        val states: List<ButtonState> = TestHost.gson().fromJson(
            """[{"type":"item_not_added","item_not_added":{"text":"Add"}},
                {"type":"item_added_single","data":{"text":"1 added"},"item_added_single":{"text":"ignored"}}]""",
            object : TypeToken<List<ButtonState>>() {}.type
        )
        assertEquals("Add", states.getButton(0)?.text)
        assertEquals("1 added", states.getButton(1)?.text)
        assertNull(states.getButton(2))
    }

    @Test
    fun noGsonLeavesButtonDataNull() {
        // Clearing the provider takes away the Gson that the button field would be parsed with.
        AtomicUiKit.uiKitBridgeProvider = null
        val state = TestHost.gson().fromJson("""{"type":"x","data":{"text":"Add"}}""", ButtonState::class.java)
        assertEquals("x", state.type)
        assertNull(state.data)
    }
}
