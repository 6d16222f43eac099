/*
 * Wraps a ZImageViewItemData so it can be used as UniversalRvData.
 */
package com.zomato.ui.atomiclib.data.zimageview

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ZImageViewItemRendererData(
    val zImageViewItemData: ZImageViewItemData
) : UniversalRvData
