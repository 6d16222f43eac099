/*
 * Joins CollectionItem, BackgroundColorProvider and SpanLayoutConfigProvider into one type, so a
 * list item can take on all three at once.
 */
package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.utils.rv.helper.CollectionItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigProvider

interface GenericCollectionItem : CollectionItem, BackgroundColorProvider, SpanLayoutConfigProvider
