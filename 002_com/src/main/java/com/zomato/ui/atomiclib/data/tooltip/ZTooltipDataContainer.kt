package com.zomato.ui.atomiclib.data.tooltip

import java.io.Serializable

/**
 * The "tooltip" attached to an element (see ToolTipProvider).
 */
class ZTooltipDataContainer : Serializable {
    /**
     * Where a tooltip opens relative to its anchor.
     */
    enum class Direction
}
