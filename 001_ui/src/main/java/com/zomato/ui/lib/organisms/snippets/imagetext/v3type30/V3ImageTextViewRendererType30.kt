/*
 * Ties V3ImageTextSnippetDataType30 items to a recycler list by giving each new row a freshly
 * built ZV3ImageTextSnippetType30 that shares this renderer's interaction callback.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidth

class V3ImageTextViewRendererType30(
    val interaction: ZV3ImageTextSnippetType30.V3ImageTextSnippetType30Interaction? = null,
    @ViewWidth viewWidth: Int = 1,
) : DataBindableViewRenderer<V3ImageTextSnippetDataType30>(V3ImageTextSnippetDataType30::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataBindableViewHolder<V3ImageTextSnippetDataType30> {
        // The interaction is set before the holder is returned, so every row reports to the same
        // listener, which may be null.
        val type = ZV3ImageTextSnippetType30(parent.context).apply { this.interaction = this@V3ImageTextViewRendererType30.interaction }
        // The same view serves as both the item view and its data binder.
        return DataBindableViewHolder(type, type)
    }
}
