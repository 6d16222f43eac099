/*
 * Creates ZMultiSelectDropdownCheckboxSnippet views for ZMultiSelectDropdownCheckboxSnippetData
 * items, and all of them share one nullable interaction. That interaction has no default value, so
 * callers must supply it, even if only as null.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableViewRenderer
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.ZMultiSelectDropdownCheckboxSnippet
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.ZMultiSelectDropdownCheckboxSnippetData

class ZMultiSelectDropdownCheckboxSnippetVR(val interaction: ZMultiSelectDropdownCheckboxSnippet.ZMultiSelectDropdownCheckboxSnippetInteraction?) : DataBindableViewRenderer<ZMultiSelectDropdownCheckboxSnippetData>(ZMultiSelectDropdownCheckboxSnippetData::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataBindableViewHolder<ZMultiSelectDropdownCheckboxSnippetData> {
        // Each holder gets a new snippet, and the same instance goes in as both arguments of
        // DataBindableViewHolder.
        return ZMultiSelectDropdownCheckboxSnippet(parent.context, interaction = interaction).let { DataBindableViewHolder(it, it) }
    }
}
