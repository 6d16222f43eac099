package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Renderer for view holders that bind their own data: a holder implementing DataBindable gets the
 * item through setData.
 */
abstract class ViewRendererImpl<T : UniversalRvData, VH : RecyclerView.ViewHolder>(modelClass: Class<T>) :
    ViewRenderer<T, VH>(modelClass) {

    @Suppress("UNCHECKED_CAST")
    override fun bindView(item: T, holder: VH?) {
        (holder as? DataBindable<T>)?.setData(item)
    }

    /**
     * The view inside a row that takes the row's click; the whole row by default.
     */
    open fun getClickView(itemView: View?): View? = itemView
}
