/*
 * Builds ZRadioButtonSnippetType5 views for ZRadioButton5Data rows, and every view shares the
 * interaction given to the renderer. Partial updates run the base rebind first. They then hand
 * each UpdateSelectedStatePayload to the view, so the selection can change without a full rebind.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data
import com.zomato.ui.atomiclib.snippets.radiobutton.type5.ZRadioButtonSnippetType5
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableViewRenderer

class RadioButtonViewRendererType5(val interaction : ZRadioButtonSnippetType5.Interaction) : DataBindableViewRenderer<ZRadioButton5Data> (ZRadioButton5Data::class.java) {
    override fun createViewHolder(
        parent: ViewGroup
    ): DataBindableViewHolder<ZRadioButton5Data> {
        return DataBindableViewHolder(ZRadioButtonSnippetType5(parent.context, interaction = interaction))
    }

    override fun rebindView(item: ZRadioButton5Data, holder: DataBindableViewHolder<ZRadioButton5Data>?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)
        ((holder?.itemView) as? ZRadioButtonSnippetType5)?.let {
            payloads.forEach { payload ->
                if (payload is UpdateSelectedStatePayload)
                    it.handleSelectedStateUpdated(payload)
            }
        }
    }

    class UpdateSelectedStatePayload(val newSelected: Boolean)
}
