/*
 * A callback whose default body is empty, so implementers override it only if they handle toggle
 * events.
 */
package com.zomato.ui.lib.organisms.snippets.interactions

import android.view.View

import com.zomato.ui.lib.data.button.ToggleButtonData

interface ToggleActionInteraction {
    fun onToggleInteracted(
        data: ToggleButtonData?,
        sourceId: String,
        view: View? = null
    ) {

    }
}
