/*
 * Marks a list item as a form field that reports its edits to a FormFieldInteraction.
 */
package com.zomato.ui.lib.data.textfield

interface FormFieldData {
    var id: String?
}
