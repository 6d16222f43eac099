/*
 * Lets a view switch its displayed toggle to a given, possibly null, ToggleRatingState.
 */
package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.ToggleRatingState

interface ToggleableView {
    fun toggleSwitch(state: ToggleRatingState?)
}
