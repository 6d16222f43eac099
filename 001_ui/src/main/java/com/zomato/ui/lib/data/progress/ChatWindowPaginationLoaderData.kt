/*
 * A recycler list item whose only data is an optional Gravity for a loader.
 */
package com.zomato.ui.lib.data.progress

import android.view.Gravity
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ChatWindowPaginationLoaderData(val loaderGravity: Gravity?) : UniversalRvData {
}
