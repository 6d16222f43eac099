/*
 * Renders V2ImageTextSnippetDataType37 as ZV2ImageTextSnippetType37 views sized from an
 * items-per-screen dimension resource and the view width. It does not override rebindView, so
 * partial payloads get only the base renderer's handling.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.applyParamsForNumberOfItems
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidth
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetType37Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.ZV2ImageTextSnippetType37
import com.zomato.ui.snippet.commons.R

class V2ImageTextViewRendererType37(
    val interaction: V2ImageTextSnippetType37Interaction? = null,
    @ViewWidth viewWidth: Int = 1
) : DataBindableViewRenderer<V2ImageTextSnippetDataType37>(
    V2ImageTextSnippetDataType37::class.java,
    viewWidth
) {
    override fun createViewHolder(parent: ViewGroup): DataBindableViewHolder<V2ImageTextSnippetDataType37> {
        val view = ZV2ImageTextSnippetType37(
            context = parent.context, interaction = interaction
        )
        // Sizing runs once, when the view is created, using the base renderer's viewWidth, which
        // the constructor defaults to 1.
        view.applyParamsForNumberOfItems(
            R.dimen.items_per_screen_image_text_v2_type_37,
            viewWidth
        )
        // Returns the plain holder, without the decoration-spacing helper that the type 79
        // renderer uses.
        return DataBindableViewHolder(view, view)
    }
}
