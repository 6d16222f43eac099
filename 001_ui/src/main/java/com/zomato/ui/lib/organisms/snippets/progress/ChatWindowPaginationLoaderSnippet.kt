/*
 * A static loader row for paginated chat lists: inflating the layout builds all of its content
 * once, and bound data does not change it. It spans the full width of its parent and wraps its
 * height.
 */
package com.zomato.ui.lib.organisms.snippets.progress

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.progress.ChatWindowPaginationLoaderData
import com.zomato.ui.snippet.commons.R

class ChatWindowPaginationLoaderSnippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<ChatWindowPaginationLoaderData> {

    init {
        // The layout is inflated with this view as the root, so its children are attached directly
        // to this LinearLayout.
        inflate(ctx, R.layout.chat_window_pagination_loader, this)
        // FrameLayout params are set here, so a parent that needs a different params type must
        // replace them.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The data is ignored, so binding any item, including null, leaves the view unchanged.
     */
    override fun setData(t: ChatWindowPaginationLoaderData?) {
    }
}
