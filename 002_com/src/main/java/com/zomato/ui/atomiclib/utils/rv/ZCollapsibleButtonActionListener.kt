package com.zomato.ui.atomiclib.utils.rv

import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData

/**
 * Receives taps on a collapsible (see more / see less) button row with its current data.
 */
interface ZCollapsibleButtonActionListener {
    fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?)
}
