/*
 * Builds holders for ZSeparatorWithTextData items around a new ZSeparatorWithText view. No bind
 * logic is added here, so binding is left to the DataBindableViewRenderer base.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindableViewRenderer
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithText
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithTextData

class ZSeparatorWithTextVR : DataBindableViewRenderer<ZSeparatorWithTextData>(
    ZSeparatorWithTextData::class.java
) {

    override fun createViewHolder(parent: ViewGroup): DataBindableViewHolder<ZSeparatorWithTextData> {
        return DataBindableViewHolder(
            ZSeparatorWithText(parent.context).apply {
                // Layout params are set here because the view has no parent yet; they make it full
                // width and as tall as its content.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        )
    }
}
