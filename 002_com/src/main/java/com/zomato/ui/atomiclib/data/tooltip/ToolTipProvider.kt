/*
 * An element exposes its ZTooltipDataContainer through toolTipDataContainer, which may be null.
 */
package com.zomato.ui.atomiclib.data.tooltip

interface ToolTipProvider {
    val toolTipDataContainer: ZTooltipDataContainer?
}
