/*
 * Renders ZRadioButton3Data items in a list as ZRadioButtonSnippetType3 views, and every view it
 * creates shares the one interaction given to the renderer. Full binds go through the base
 * renderer. Partial rebinds run the base rebind first, then pass each UpdateSelectedStatePayload
 * to the view so that only the selected state changes.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.ZRadioButtonSnippetType3
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableViewRenderer

class RadioButtonViewRendererType3(val interaction : ZRadioButtonSnippetType3.Interaction) : DataBindableViewRenderer<ZRadioButton3Data> (ZRadioButton3Data::class.java) {
    override fun createViewHolder(
        parent: ViewGroup
    ): DataBindableViewHolder<ZRadioButton3Data> {
        return DataBindableViewHolder(ZRadioButtonSnippetType3(parent.context, interaction = interaction))
    }

    override fun rebindView(item: ZRadioButton3Data, holder: DataBindableViewHolder<ZRadioButton3Data>?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)
        ((holder?.itemView) as? ZRadioButtonSnippetType3)?.let {
            // Payloads of any other type are skipped, including the same-named class nested in
            // other renderers. When there are several selection payloads, they are applied in list
            // order.
            payloads.forEach { payload ->
                if (payload is UpdateSelectedStatePayload)
                    it.handleSelectedStateUpdated(payload)
            }
        }
    }

    class UpdateSelectedStatePayload(val newSelected: Boolean)
}
