/*
 * Callbacks for type 37 snippet clicks, both defaulting to no-ops.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type37

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface V2ImageTextSnippetType37Interaction {
    /**
     * Unlike the body click, this also receives the whole snippet data.
     */
    fun onV2ImageTextSnippetType37RightButtonClicked(
        data: V2ImageTextSnippetDataType37?,
        clickAction: ActionItemData?
    ) {
    }

    fun onV2ImageTextSnippetType37SnippetClicked(clickAction: ActionItemData?) {}
}
