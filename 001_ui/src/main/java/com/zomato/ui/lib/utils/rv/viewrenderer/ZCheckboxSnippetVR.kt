/*
 * Creates ZCheckboxSnippet views for ZCheckboxSnippetData items and hands each snippet the
 * renderer's interaction, which callers must pass explicitly and which may be null.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableViewRenderer
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.ZCheckboxSnippet
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.ZCheckboxSnippetData

class ZCheckboxSnippetVR(val interaction: ZCheckboxSnippet.ZChecboxSnippetInteraction?) : DataBindableViewRenderer<ZCheckboxSnippetData>(ZCheckboxSnippetData::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataBindableViewHolder<ZCheckboxSnippetData> {
        // The snippet built here fills both holder constructor arguments through let.
        return ZCheckboxSnippet(parent.context, interaction = interaction).let { DataBindableViewHolder(it, it) }
    }
}
