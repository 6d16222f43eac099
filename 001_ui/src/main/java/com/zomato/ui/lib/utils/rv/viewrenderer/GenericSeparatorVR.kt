/*
 * Renders SnippetConfigSeparatorType items with a GenericSeparatorView, which serves both as the
 * holder's displayed view and as the target that receives bound data.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableViewRenderer
import com.zomato.ui.lib.snippets.GenericSeparatorView

class GenericSeparatorVR : DataBindableViewRenderer<SnippetConfigSeparatorType>(SnippetConfigSeparatorType::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataBindableViewHolder<SnippetConfigSeparatorType> {
        // A new separator view is created per holder, so holders never share view state.
        val view = GenericSeparatorView(context = parent.context)
        return DataBindableViewHolder<SnippetConfigSeparatorType>(view = view, bindable = view)
    }
}
