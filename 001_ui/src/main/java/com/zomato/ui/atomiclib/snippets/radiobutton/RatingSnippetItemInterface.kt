/*
 * Exposes a single optional rating snippet item data value.
 */
package com.zomato.ui.atomiclib.snippets.radiobutton

import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

interface RatingSnippetItemInterface {
    val ratingData: RatingSnippetItemData?
}
