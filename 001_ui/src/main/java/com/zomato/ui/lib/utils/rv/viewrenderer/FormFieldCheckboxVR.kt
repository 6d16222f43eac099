/*
 * Renders CheckBoxModel items as CheckboxSnippet views wired to a shared FormFieldInteraction,
 * sized to span the full width inside a flexbox layout.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.google.android.flexbox.FlexboxLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidth
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxSnippet

/**
 * viewWidth is only forwarded to the base renderer; formFieldInteraction is handed to every
 * snippet created, so all checkboxes report to the same handler.
 */
class FormFieldCheckboxVR(
    private val formFieldInteraction: FormFieldInteraction,
    @ViewWidth viewWidth: Int = 1
) : DataBindableViewRenderer<CheckBoxModel>(CheckBoxModel::class.java, viewWidth) {

    override fun createViewHolder(
        parent: ViewGroup
    ): DataBindableViewHolder<CheckBoxModel> {
        val itemView = CheckboxSnippet(context = parent.context, formFieldInteraction = formFieldInteraction).apply {
            // Flexbox layout params with MATCH_PARENT width and WRAP_CONTENT height make each
            // checkbox take its own row when the list uses a FlexboxLayoutManager.
            layoutParams = FlexboxLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val cancellationHelper = DataBindableViewHolder<CheckBoxModel>(
            view = itemView,
            bindable = itemView
        )
        return cancellationHelper
    }
}
