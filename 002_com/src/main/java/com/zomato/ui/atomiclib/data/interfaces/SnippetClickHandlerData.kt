/*
 * Immutable bundle describing a clicked snippet, passed to click handlers alongside an action; as
 * a data class, equality compares every field.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Text fields default to an empty string and the rest to null, so an omitted title is not null.
 */
data class SnippetClickHandlerData(
    val title: String? = "",
    val subtitle: String? = "",
    val imageUrl: String? = "",
    val resId: String? = "",
    val nextActionData: ActionItemData? = null,
    val snippetData: UniversalRvData? = null,
    val snippetId: String? = null,
    val snippetStatus: Boolean? = null,
    val additionalParams: Map<String, String>? = null
)
