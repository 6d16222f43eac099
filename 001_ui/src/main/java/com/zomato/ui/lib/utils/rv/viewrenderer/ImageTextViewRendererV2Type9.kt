/*
 * Renders V2ImageTextSnippetDataType9 items as ZV2ImageTextSnippetType9 views whose holders relay
 * window attach and detach events to the snippet. The optional listener is shared by every created
 * snippet. Partial rebinds whose payload is a fresh data object reset the snippet's data.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableWindowAwareVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableWindowAwareViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidth
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetType9Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.ZV2ImageTextSnippetType9

class ImageTextViewRendererV2Type9(
    val listener : V2ImageTextSnippetType9Interaction? = null,
    @ViewWidth viewWidth : Int = 1
) : DataBindableWindowAwareVR<V2ImageTextSnippetDataType9>(
    V2ImageTextSnippetDataType9::class.java,
    viewWidth
) {

    override fun createViewHolder(
        parent: ViewGroup
    ): DataBindableWindowAwareViewHolder<V2ImageTextSnippetDataType9> {
        val itemView = ZV2ImageTextSnippetType9(
            context = parent.context,
            interaction = listener
        )

        // An anonymous window-aware holder is needed so that attach and detach callbacks reach the
        // snippet's own onAttachToWindow and onDetachFromWindow.
        val cancellationHelper = object : DataBindableWindowAwareViewHolder<V2ImageTextSnippetDataType9>(
            view = itemView,
            bindable = itemView
        ) {
            override fun onAttachToWindow() {
                itemView.onAttachToWindow()
            }

            override fun onDetachFromWindow() {
                itemView.onDetachFromWindow()
            }
        }
        return cancellationHelper
    }

    override fun rebindView(
        item: V2ImageTextSnippetDataType9,
        holder: DataBindableWindowAwareViewHolder<V2ImageTextSnippetDataType9>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)

        val targetView = holder?.itemView as? ZV2ImageTextSnippetType9

        // A null holder, or one whose view is not a ZV2ImageTextSnippetType9, stops after the base
        // rebind.
        if (targetView == null) {
            return
        }

        // Each V2ImageTextSnippetDataType9 payload is passed to setData in order, so with several
        // such payloads the view shows the last one; other payloads are ignored.
        payloads.forEach { payload ->
            when(payload) {
                is V2ImageTextSnippetDataType9 -> targetView.setData(payload)
                else -> {
                    // no op
                }
            }
        }
    }

}
