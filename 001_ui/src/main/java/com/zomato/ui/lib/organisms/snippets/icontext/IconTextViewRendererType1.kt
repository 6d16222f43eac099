/*
 * Registers ZIconTextSnippetType1Data with the data-bindable renderer base and builds a view
 * holder for each new snippet view, which later receives the bound data.
 */
package com.zomato.ui.lib.organisms.snippets.icontext

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidth

class IconTextViewRendererType1
@JvmOverloads
constructor(@ViewWidth viewWidth: Int = 1) :
    DataBindableViewRenderer<ZIconTextSnippetType1Data>(
        ZIconTextSnippetType1Data::class.java,
        viewWidth,
    ) {
    override fun createViewHolder(parent: ViewGroup): DataBindableViewHolder<ZIconTextSnippetType1Data> {
        val view = ZIconTextSnippetType1(parent.context)
        // The same snippet is both the holder's view and its DataBindable, so setData calls reach
        // the view shown on screen.
        return DataBindableViewHolder(view, view)
    }
}
