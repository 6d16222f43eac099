package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Renderer whose holders are DataBindableViewHolders: binding hands the item to the holder's
 * DataBindable. viewWidth tells the created views how many of them share a row's width.
 */
abstract class DataBindableViewRenderer<T : UniversalRvData>(
    modelClass: Class<T>,
    @ViewWidth val viewWidth: Int = 1
) : ViewRenderer<T, DataBindableViewHolder<T>>(modelClass) {

    override fun bindView(item: T, holder: DataBindableViewHolder<T>?) {
        holder?.bind(item)
    }
}
