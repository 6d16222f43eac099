/*
 * Renders ZV2ImageTextSnippetDataType22 items as ZV2ImageTextSnippetType22 views sized for a
 * number of items per screen. Holders are created with a decoration spacing helper. Partial
 * rebinds carrying a TogglePayload are forwarded to the snippet's toggle handler instead of
 * needing a full rebind.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.applyParamsForNumberOfItems
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableVHWithDecorationSpacingHelper
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidth
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetType22
import com.zomato.ui.snippet.commons.R

class ImageTextViewRendererV2Type22(
    private val interaction: ZV2ImageTextSnippetType22.Interaction? = null,
    @ViewWidth viewWidth : Int = 1
) : DataBindableViewRenderer< ZV2ImageTextSnippetDataType22 >(
    ZV2ImageTextSnippetDataType22::class.java,
    viewWidth
) {

    override fun createViewHolder(
        parent: ViewGroup
    ): DataBindableViewHolder<ZV2ImageTextSnippetDataType22> {

        val itemView = ZV2ImageTextSnippetType22(
            context = parent.context,
            interaction = interaction
        )

        // Width is set from the items_per_screen_image_text_v2_type_22 dimension together with
        // viewWidth, so how many snippets fit on screen can be changed through that resource.
        itemView.applyParamsForNumberOfItems(
            R.dimen.items_per_screen_image_text_v2_type_22,
            viewWidth
        )

        val cancellationHelper = DataBindableVHWithDecorationSpacingHelper<ZV2ImageTextSnippetDataType22>(
            view = itemView,
            bindable = itemView
        )
        return cancellationHelper
    }

    override fun rebindView(
        item: ZV2ImageTextSnippetDataType22,
        holder: DataBindableViewHolder<ZV2ImageTextSnippetDataType22>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)

        val targetView = holder?.itemView as? ZV2ImageTextSnippetType22

        // After the base rebind, a holder that is null, or that does not hold a
        // ZV2ImageTextSnippetType22, gets no payload handling.
        if (targetView == null) {
            return
        }

        // Payloads are applied in list order; only a TogglePayload changes the view, and any other
        // payload type is ignored here.
        payloads.forEach { payload ->
            when(payload) {
                is TogglePayload ->
                    targetView.handleToggleButtonChangePayload(payload)

                else -> {
                    // no op
                }
            }
        }
    }
}
