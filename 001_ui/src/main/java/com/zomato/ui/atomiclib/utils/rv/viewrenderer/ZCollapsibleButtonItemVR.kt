/*
 * Supplies view holders for ZCollapsibleButtonRendererData rows by inflating
 * item_collapsible_button without attaching it to the parent, since the list attaches it later.
 * Binding is left entirely to the base renderer and the holder. The optional action listener,
 * which may be null, is passed to every holder created.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.utils.rv.ZCollapsibleButtonActionListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererImpl
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.ZCollapsibleButtonItemViewHolder
import com.zomato.ui.snippet.commons.R

class ZCollapsibleButtonItemVR(val zButtonActionListener: ZCollapsibleButtonActionListener? = null)
    : ViewRendererImpl<ZCollapsibleButtonRendererData, ZCollapsibleButtonItemViewHolder>(ZCollapsibleButtonRendererData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ZCollapsibleButtonItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_collapsible_button, parent, false)
        return ZCollapsibleButtonItemViewHolder(view, zButtonActionListener)
    }
}
