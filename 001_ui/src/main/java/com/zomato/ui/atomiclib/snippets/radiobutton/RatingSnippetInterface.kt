/*
 * Exposes an optional list of rating snippet item data.
 */
package com.zomato.ui.atomiclib.snippets.radiobutton

import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

interface RatingSnippetInterface {
    val ratingSnippetData : List<RatingSnippetItemData>?
}
