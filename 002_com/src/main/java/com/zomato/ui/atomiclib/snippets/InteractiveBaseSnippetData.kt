package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Snippet data the user can act on: a main click action and optional secondary ones.
 */
abstract class InteractiveBaseSnippetData : BaseSnippetData(), SecondaryClickActionsProvider {
    abstract val clickAction: ActionItemData?
}
