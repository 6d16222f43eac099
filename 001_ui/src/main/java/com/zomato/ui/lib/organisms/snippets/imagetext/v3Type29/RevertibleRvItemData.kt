/*
 * Gives an item a mutable, nullable slot holding another UniversalRvData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface RevertibleRvItemData {
    var rvItemData: UniversalRvData?
}
