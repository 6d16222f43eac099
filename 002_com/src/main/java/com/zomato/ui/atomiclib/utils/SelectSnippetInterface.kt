/*
 * Defines string constants for the selection states, and the mutable selection, group, section and
 * post-body fields that selectable snippets share.
 */
package com.zomato.ui.atomiclib.utils

const val STATE_SELECTED = "selected"
const val STATE_UNSELECTED = "unselected"
const val STATE_DISABLED = "disabled"

interface SelectSnippetInterface {
    var isSelected: Boolean?
    val groupId: String?
    var sectionId: Int?
    var postBody: String?
}
