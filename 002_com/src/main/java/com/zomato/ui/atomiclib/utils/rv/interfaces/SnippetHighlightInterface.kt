/*
 * Gives an item a mutable, nullable property holding its highlight data.
 */
package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.snippets.SnippetHighlightData

interface SnippetHighlightInterface {
    var highlightData: SnippetHighlightData?
}
