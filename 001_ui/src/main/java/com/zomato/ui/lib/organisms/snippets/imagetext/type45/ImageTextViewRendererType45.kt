/*
 * Connects ImageTextSnippetDataType45 items in a recycler list to ZImageTextSnippetType45 views.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type45

import android.content.Context
import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidth

/**
 * The view width is passed through to the base renderer unchanged.
 */
class ImageTextViewRendererType45(
    val interaction: ZImageTextSnippetType45.ImageTextSnippetType45Interaction,
    @ViewWidth itemViewWidth: Int = 1
) : DataBindableViewRenderer<ImageTextSnippetDataType45>(
    modelClass = ImageTextSnippetDataType45::class.java, viewWidth = itemViewWidth
) {

    override fun createViewHolder(parent: ViewGroup): DataBindableViewHolder<ImageTextSnippetDataType45> {
        val ctx: Context = parent.context
        // The snippet view serves as both the holder's item view and its data binder.
        ZImageTextSnippetType45(ctx, interaction = interaction).let {
            return DataBindableViewHolder(it, it)
        }
    }

}
