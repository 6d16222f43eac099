package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Holds a view and the DataBindable that shows the bound data. Without an explicit bindable the
 * view itself is used when it is a DataBindable.
 */
open class DataBindableViewHolder<T>(
    view: View,
    bindable: DataBindable<T>? = null
) : RecyclerView.ViewHolder(view) {

    @Suppress("UNCHECKED_CAST")
    private val bindable: DataBindable<T>? = bindable ?: view as? DataBindable<T>

    fun bind(item: T?) {
        bindable?.setData(item)
    }
}
