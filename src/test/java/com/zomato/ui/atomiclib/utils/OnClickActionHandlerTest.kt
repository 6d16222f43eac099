/*
 * Tests the click-action extensions: a click passes the bound ActionItemData to the handler until
 * the binding is removed. Handler records every action it is given. bind and unbind call
 * setClickAction and removeClickAction from inside the handler.
 */
package com.zomato.ui.atomiclib.utils

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OnClickActionHandlerTest {

    private class Handler : OnClickActionHandler {
        val handled = mutableListOf<ActionItemData>()
        override fun handleClickAction(clickAction: ActionItemData) { handled += clickAction }
        fun bind(view: View, action: ActionItemData?) = view.setClickAction(action)
        fun unbind(view: View) = view.removeClickAction()
    }

    @Test
    fun clickRunsHandlerWithActionUntilRemoved() {
        val view = View(RuntimeEnvironment.getApplication())
        val handler = Handler()
        val action = ActionItemData("deeplink")
        view.setOnClickActionHandler(handler, action)
        view.performClick()
        assertEquals(listOf(action), handler.handled)

        view.setOnClickActionHandler(handler, null)
        // Passing a null action clears the view's click listener rather than binding nothing.
        assertFalse(view.hasOnClickListeners())
        handler.bind(view, action)
        view.performClick()
        assertEquals(2, handler.handled.size)
        handler.unbind(view)
        // performClick returns false once no listener is left.
        assertFalse(view.performClick())
        view.removeOnClickActionHandler()
        // The count stays at 2, so removeOnClickActionHandler on an unbound view changes nothing.
        assertEquals(2, handler.handled.size)
    }
}
