package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Renders one model class of a universal list. A host adapter keeps one renderer per model class
 * (modelClass), lets it create the view holder for a parent, binds items through bindView and
 * partial updates through rebindView, and forwards the holder's window attach and detach.
 */
abstract class ViewRenderer<T : UniversalRvData, VH : RecyclerView.ViewHolder>(val modelClass: Class<T>) {

    abstract fun createViewHolder(parent: ViewGroup): VH

    open fun bindView(item: T, holder: VH?) {}

    /**
     * Called with the payloads of a partial update. Without payloads the item is bound in full;
     * subclasses handle the payloads they know after calling super.
     */
    open fun rebindView(item: T, holder: VH?, payloads: List<Any>) {
        if (payloads.isEmpty()) bindView(item, holder)
    }

    open fun onViewAttachedToWindow(holder: VH) {}

    open fun onViewDetachedFromWindow(holder: VH) {}
}
