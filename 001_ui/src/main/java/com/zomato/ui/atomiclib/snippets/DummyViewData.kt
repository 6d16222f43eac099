/*
 * Describes a placeholder list item with only a background colour, span layout, placeHolderType
 * string and id. All of these default to null, so DummyViewData() with no arguments is valid.
 */
package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.IdentifierInterface
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

data class DummyViewData(override var bgColor: ColorData? = null,
                         override var spanLayoutConfig: SpanLayoutConfig? = null,
                         val placeHolderType: String? = null,
                         override val id: String? = null) : GenericCollectionItem, UniversalRvData, IdentifierInterface
