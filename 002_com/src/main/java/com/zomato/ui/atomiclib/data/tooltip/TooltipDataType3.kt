package com.zomato.ui.atomiclib.data.tooltip

import java.io.Serializable

/**
 * Payload of "tooltip_type_3"; it carries only the fields common to every tooltip.
 */
class TooltipDataType3 : BaseTooltipData(), Serializable
