package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.WindowAwareItemViewHolder

/**
 * A DataBindableViewHolder that is told when its row is attached to or detached from the window.
 */
abstract class DataBindableWindowAwareViewHolder<T>(
    view: View,
    bindable: DataBindable<T>? = null
) : DataBindableViewHolder<T>(view, bindable), WindowAwareItemViewHolder
