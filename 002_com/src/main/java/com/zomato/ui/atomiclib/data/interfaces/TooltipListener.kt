/*
 * Tooltip lifecycle callbacks, all default no-ops, so implementers override only the events they
 * need.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface TooltipListener {
    fun onTooltipAboutToShow() {}
    fun onTooltipShown() {}
    fun onTooltipClose(isCrossTapped: Boolean = false) {}
    fun onTooltipHidden() {}
    fun onTooltipFailedToShow() {}
    fun onActionButtonClicked() {}
}
