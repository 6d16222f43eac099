package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A plain view holder for renderers that bind the view themselves.
 */
open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
