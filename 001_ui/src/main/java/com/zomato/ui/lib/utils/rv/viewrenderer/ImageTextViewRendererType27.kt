/*
 * Renders ImageTextSnippetDataType27 items as ZImageTextSnippetType27 views. The renderer's
 * interaction and viewWidth are passed through, so every created snippet reports to the same
 * handler.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidth
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ZImageTextSnippetType27

class ImageTextViewRendererType27(
    val interaction: ZImageTextSnippetType27.ImageTextSnippetType27Interaction,
    @ViewWidth viewWidth: Int = 1
) : DataBindableViewRenderer<ImageTextSnippetDataType27>(
    ImageTextSnippetDataType27::class.java,
    viewWidth
) {

    override fun createViewHolder(
        parent: ViewGroup
    ): DataBindableViewHolder<ImageTextSnippetDataType27> {
        val itemView = ZImageTextSnippetType27(
            ctx = parent.context,
            interaction = interaction
        )

        // The snippet doubles as view and bindable, so binding data to this holder updates the
        // snippet directly; viewWidth only affects the base renderer.
        val cancellationHelper = DataBindableViewHolder<ImageTextSnippetDataType27>(
            view = itemView,
            bindable = itemView
        )
        return cancellationHelper
    }
}
