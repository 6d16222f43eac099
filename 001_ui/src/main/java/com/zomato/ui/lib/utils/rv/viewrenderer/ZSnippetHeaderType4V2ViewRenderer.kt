/*
 * Builds holders for SnippetHeaderType4DataV2 rows, each backed by a ZSnippetHeaderType4V2 header
 * that gets the renderer's optional interaction callback, and passes viewWidth on to the base
 * renderer. The renderer keeps no per-item state, and the one interaction instance is shared by
 * every header it creates.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidth
import com.zomato.ui.lib.organisms.snippets.headers.ZSnippetHeaderType4V2
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.snippet.commons.R
import android.view.ViewGroup

class ZSnippetHeaderType4V2ViewRenderer(
    @ViewWidth viewWidth: Int = 1,
    val interaction: ZSnippetHeaderType4V2.ZSnippetHeaderType4V2Interaction? = null
) : DataBindableViewRenderer<SnippetHeaderType4DataV2>(
    SnippetHeaderType4DataV2::class.java,
    viewWidth = viewWidth
) {
    override fun createViewHolder(parent: ViewGroup): DataBindableViewHolder<SnippetHeaderType4DataV2> {
        val header =
            ZSnippetHeaderType4V2(parent.context, interaction = interaction).apply {
                // The size_20 dimension sets a floor on the header's height, so even an empty
                // header keeps that height.
                minimumHeight = parent.context.getDimensionPixelOffset(R.dimen.size_20)
                layoutParams =
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
            }

        return DataBindableViewHolder(
            header.apply {
                // The interaction is assigned again inside the inflate block. The labelled this
                // reads the renderer's property, not the header's own.
                inflate {
                    this.interaction = this@ZSnippetHeaderType4V2ViewRenderer.interaction
                }
            },
            header
        )
    }
}
