/*
 * Recycler-view list item type that also exposes nullable TextData named titleData.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface SearchItem : UniversalRvData {
    val titleData: TextData?
}
