/*
 * Renders ChatWindowPaginationLoaderData items by creating a ChatWindowPaginationLoaderSnippet for
 * each view holder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableViewRenderer
import com.zomato.ui.lib.data.progress.ChatWindowPaginationLoaderData
import com.zomato.ui.lib.organisms.snippets.progress.ChatWindowPaginationLoaderSnippet

class ChatWindowPaginationLoaderVR : DataBindableViewRenderer<ChatWindowPaginationLoaderData>(
    ChatWindowPaginationLoaderData::class.java
) {
    override fun createViewHolder(
        parent: ViewGroup
    ): DataBindableViewHolder<ChatWindowPaginationLoaderData> {
        val itemView = ChatWindowPaginationLoaderSnippet(ctx = parent.context)
        // The snippet is passed both as the holder's view and as its bindable, so data bound to
        // the holder goes straight to the snippet that is displayed.
        return DataBindableViewHolder<ChatWindowPaginationLoaderData>(
            view = itemView,
            bindable = itemView
        )
    }
}
