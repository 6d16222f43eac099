package com.zomato.ui.atomiclib.snippets

/**
 * Forwards toggle and bottom-button callbacks to the item's interaction, silently dropping them
 * when it does not implement ToggleRatingInteraction.
 */
class RatingSnippetItemToggleInteraction(private val item: RatingSnippetItem) : CustomRatingSwitchView.ToggleRatingInteraction {
    override fun onToggleChanged(isVisible: Boolean) {
        (item.interaction as? CustomRatingSwitchView.ToggleRatingInteraction)?.onToggleChanged(isVisible)
    }

    override fun onBottomButtonClicked(data: ToggleRatingData?) {
        (item.interaction as? CustomRatingSwitchView.ToggleRatingInteraction)?.onBottomButtonClicked(data)
    }
}
