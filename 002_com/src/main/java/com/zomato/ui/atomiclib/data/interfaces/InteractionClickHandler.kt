/*
 * Single entry point for handling a click's ActionItemData together with optional context: snippet
 * details, API-call and action-callback listeners, a next-action listener and the clicked View.
 */
package com.zomato.ui.atomiclib.data.interfaces

import android.view.View

import com.zomato.ui.atomiclib.data.action.ActionCallbackHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener

interface InteractionClickHandler {

    /**
     * Every parameter after actionData defaults to null, so callers may pass only the action and
     * implementations must handle each absent value.
     */
    fun handleClickActionEvent(
        actionData: ActionItemData?,
        snippetClickHandlerData: SnippetClickHandlerData? = null,
        apiCallActionListener: ApiCallActionListener? = null,
        actionCallbackHandler: ActionCallbackHandler? = null,
        nextActionListener: NextActionListener? = null,
        clickedView: View? = null
    )
}
