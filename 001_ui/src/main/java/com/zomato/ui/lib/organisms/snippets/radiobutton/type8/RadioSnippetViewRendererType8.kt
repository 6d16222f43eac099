/*
 * Connects RadioButtonSnippetType8 to list rendering for RadioButtonDataType8 items. Each holder
 * gets a new view. rebindView handles partial updates: for each SelectSnippetPayload it writes the
 * selection into the item and asks the view to resync its radio button without reporting the
 * change.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type8

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidth

/**
 * viewWidth defaults to 1 and is passed to the base renderer.
 */
class RadioSnippetViewRendererType8 @JvmOverloads constructor(
    @ViewWidth viewWidth: Int = 1
) : DataBindableViewRenderer<RadioButtonDataType8>(
    RadioButtonDataType8::class.java,
    viewWidth
) {

    override fun createViewHolder(parent: ViewGroup): DataBindableViewHolder<RadioButtonDataType8> {
        val view = RadioButtonSnippetType8(parent.context)
        return DataBindableViewHolder(view)
    }

    override fun rebindView(
        item: RadioButtonDataType8,
        holder: DataBindableViewHolder<RadioButtonDataType8>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Payloads are applied in order, so the last SelectSnippetPayload wins. For example,
        // [selected=true, selected=false] leaves isDefaultSelected false.
        for (payload in payloads) {
            if (payload is SelectSnippetPayload) {
                // This write must come first because updateSnippetSelection reads
                // isDefaultSelected from the data the view stored in setData. The safe cast skips
                // holders whose view is of another type.
                item.isDefaultSelected = payload.isSelected
                (holder?.itemView as? RadioButtonSnippetType8)?.updateSnippetSelection()
            }
        }
    }
}
