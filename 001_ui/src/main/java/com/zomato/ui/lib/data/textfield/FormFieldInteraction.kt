/*
 * Receives what the form field snippets report: changed fields, their click actions, focus and the
 * keyboard back press.
 */
package com.zomato.ui.lib.data.textfield

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface FormFieldInteraction {
    fun handleFormField(data: FormFieldData)

    fun handleClickAction(clickAction: ActionItemData)

    fun onFocusChange(hasFocus: Boolean)

    fun handleKeyboardBackPressed(data: FormFieldData)
}
