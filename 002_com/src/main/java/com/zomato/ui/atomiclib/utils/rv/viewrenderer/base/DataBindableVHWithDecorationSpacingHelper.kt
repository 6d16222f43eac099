package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * A DataBindableViewHolder that marks its row for the host's spacing item decoration, which
 * spaces rows of this type itself.
 */
open class DataBindableVHWithDecorationSpacingHelper<T>(
    view: View,
    bindable: DataBindable<T>? = null
) : DataBindableViewHolder<T>(view, bindable)
