/*
 * The interactions the view renderers require from a host; each one logs what it is told.
 */
package com.example.snippethost

import android.util.Log
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.ZRadioButtonSnippetType3
import com.zomato.ui.atomiclib.snippets.radiobutton.type5.ZRadioButtonSnippetType5
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.ZCheckboxSnippet
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.ZCheckboxSnippetData
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.ZMultiSelectDropdownCheckboxSnippet
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.ZMultiSelectDropdownCheckboxSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ZImageTextSnippetType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ZImageTextSnippetType45

/**
 * One stateless object implements every interaction interface that the adapter's renderers take,
 * so the same instance is passed to each renderer constructor that asks for a listener. Each
 * callback only logs.
 */
object HostInteractions : ZRadioButtonSnippetType3.Interaction, ZRadioButtonSnippetType5.Interaction,
    ZImageTextSnippetType27.ImageTextSnippetType27Interaction, ZImageTextSnippetType45.ImageTextSnippetType45Interaction,
    FormFieldInteraction, ZCheckboxSnippet.ZChecboxSnippetInteraction,
    ZMultiSelectDropdownCheckboxSnippet.ZMultiSelectDropdownCheckboxSnippetInteraction {

    /**
     * Returning true accepts every new checked state that a type 3 radio button asks about, so no
     * selection change is ever refused here.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(newIsChecked: Boolean): Boolean = true
    /**
     * Data is nullable and is read through a safe call, so a null item logs "null" as its id
     * instead of throwing.
     */
    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) { log("radio 3 selected ${data?.id}") }
    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) { log("radio 3 button ${data?.id}") }
    override fun onRadioButtonSnippet5SelectedChanged(data: ZRadioButton5Data?) { log("radio 5 selected ${data?.id}") }
    override fun onRadioButtonSnippet5ButtonClicked(data: ZRadioButton5Data?) { log("radio 5 button ${data?.id}") }
    override fun onType27ItemClicked(item: ImageTextSnippetDataType27?) { log("type 27 clicked ${item?.id}") }
    override fun onType45ItemClicked(item: ImageTextSnippetDataType45?) { log("type 45 clicked ${item?.id}") }
    /**
     * The whole FormFieldData is logged through its string form, because no single field is picked
     * out.
     */
    override fun handleFormField(data: FormFieldData) { log("form field $data") }
    /**
     * The click action is non-null, and only its actionType is logged.
     */
    override fun handleClickAction(clickAction: ActionItemData) { log("click action ${clickAction.actionType}") }
    override fun onFocusChange(hasFocus: Boolean) { log("focus $hasFocus") }
    override fun handleKeyboardBackPressed(data: FormFieldData) { log("keyboard back $data") }
    override fun onZCheckboxSnippetClicked(data: ZCheckboxSnippetData?) { log("checkbox ${data?.id}") }
    override fun onZMultiSelectDropdownCheckboxSnippetClicked(data: ZMultiSelectDropdownCheckboxSnippetData?) {
        // The multi-select snippet logs its finalSelectionMap in place of an id, and null data
        // logs "null".
        log("multi-select ${data?.finalSelectionMap}")
    }

    /**
     * All messages go out at debug level under HOST_TAG, which is the same tag the activity passes
     * to SnippetCommonsUIKit.initialize.
     */
    private fun log(message: String) = Log.d(HOST_TAG, message)
}
