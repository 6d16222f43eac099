/*
 * Binds each item through the holder's DataBindable and passes the host's window attach and detach
 * for a row on to that holder's own callbacks.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * DataBindable renderer whose holders hear about window attach and detach.
 */
abstract class DataBindableWindowAwareVR<T : UniversalRvData>(
    modelClass: Class<T>,
    @Suppress("UNUSED_PARAMETER") @ViewWidth viewWidth: Int = 1
) : ViewRenderer<T, DataBindableWindowAwareViewHolder<T>>(modelClass) {

    /**
     * A null holder is skipped, so nothing is bound.
     */
    override fun bindView(item: T, holder: DataBindableWindowAwareViewHolder<T>?) {
        holder?.bind(item)
    }

    override fun onViewAttachedToWindow(holder: DataBindableWindowAwareViewHolder<T>) {
        holder.onAttachToWindow()
    }

    override fun onViewDetachedFromWindow(holder: DataBindableWindowAwareViewHolder<T>) {
        holder.onDetachFromWindow()
    }
}
