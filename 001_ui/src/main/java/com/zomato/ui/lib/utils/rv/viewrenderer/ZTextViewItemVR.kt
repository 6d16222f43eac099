/*
 * Inflates the generic text item layout into a ZTextViewItemViewHolder that keeps the renderer's
 * click listener. Partial rebinds are handled by forwarding title-update payloads to the holder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererImpl
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ZTextViewItemViewHolder
import com.zomato.ui.snippet.commons.R

class ZTextViewItemVR(
    var interaction: ZTextViewItemViewHolder.TextViewItemClickListener? = null
) : ViewRendererImpl<ZTextViewItemRendererData, ZTextViewItemViewHolder>(ZTextViewItemRendererData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ZTextViewItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_res_text_generic, parent, false
        )
        return ZTextViewItemViewHolder(view,interaction)
    }

    override fun rebindView(
        item: ZTextViewItemRendererData,
        holder: ZTextViewItemViewHolder?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // The base rebind runs first. Each UpdateTitle payload is then passed to the holder in
        // list order, other payload types are skipped, and nothing happens when the holder is
        // null.
        payloads.forEach {
            if (it is ZTextViewItemPayload.UpdateTitle) {
                holder?.let { viewHolder ->
                    viewHolder.updateTitle(it)
                }
            }
        }
    }

}
