/*
 * Combines selectable snippet state with an identifier and adds a nullable inactive flag.
 */
package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.data.interfaces.IdentifierInterface

interface SelectAllowedInterface : SelectSnippetInterface, IdentifierInterface {
    val isInactive: Boolean?
}
