package com.zomato.ui.atomiclib.utils.rv.viewrenderer

/**
 * Implemented by list items that need to know when their row is attached to or detached from the
 * window, for example to start and stop animations.
 */
interface WindowAwareItemViewHolder {
    fun onAttachToWindow()
    fun onDetachFromWindow()
}
