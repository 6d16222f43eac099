/*
 * Plugs TextSnippetType3 views into the data-bindable RecyclerView renderer for
 * TextSnippetType3Data items, and each new holder gets a fresh snippet built with the renderer's
 * interaction.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableViewRenderer
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetType3
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetType3Interaction
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

class TextSnippetType3VR(private val snippetInteraction: TextSnippetType3Interaction? = null) :
    DataBindableViewRenderer<TextSnippetType3Data>(TextSnippetType3Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataBindableViewHolder<TextSnippetType3Data> {
        // Every snippet this renderer creates shares the one interaction passed to the
        // constructor, which may be null.
        val view = TextSnippetType3(context = parent.context, interaction = snippetInteraction)
        return DataBindableViewHolder(view, view)
    }
}
