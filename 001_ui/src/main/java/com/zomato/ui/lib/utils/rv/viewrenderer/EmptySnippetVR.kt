/*
 * Renders EmptySnippetData as an inflated blank spacer whose background colour, rounded corners
 * and height are applied on each bind.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.dpToPX
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.atomiclib.utils.setPartiallyRoundedRectangleBackgroundDrawableFromCornerRadiusData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.snippet.commons.R

class EmptySnippetVR : ViewRenderer<EmptySnippetData, BaseViewHolder>(EmptySnippetData::class.java) {
    private var root: ViewGroup? = null

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_empty_space, parent, false)
        root = view.findViewById(R.id.empty_root)
        return BaseViewHolder(view)
    }

    override fun bindView(item: EmptySnippetData, holder: BaseViewHolder?) {
        super.bindView(item, holder)
        val context = holder?.itemView?.context
        // Nothing is styled or resized when the holder or its view has no context, so a null
        // holder leaves the view untouched.
        if (context != null) {
            holder.itemView.findViewById<ViewGroup>(R.id.empty_root)?.let {
                // A colour that is absent or cannot be resolved falls back to transparent, so the
                // spacer still gets a rounded background drawable.
                val snippetBgColor = getColorFromData(context, item.snippetBgColor)
                    ?: context.resources.getColor(R.color.color_transparent)
                setPartiallyRoundedRectangleBackgroundDrawableFromCornerRadiusData(it, snippetBgColor, item.cornerRadius)
            }

            // When height is set, it is converted with dpToPX and takes precedence; otherwise
            // heightInPx is used unconverted, and if both are null the height becomes 0,
            // collapsing the spacer.
            item.height?.let { height ->
                val heightInPx = dpToPX(height)
                holder.itemView.layoutParams?.let {
                    it.height = heightInPx
                }
            } ?: run {
                holder.itemView.layoutParams?.let {
                    it.height = item.heightInPx ?: 0
                }
            }
        }
    }
}
