/*
 * Serializable event carrying a nullable expanded state for an expandable snippet.
 */
package com.zomato.ui.atomiclib.data.interfaces

import java.io.Serializable

data class UpdateExpandableSnippetUiEvent(
    var isExpanded: Boolean?
) : Serializable
