package com.zomato.ui.atomiclib.data.tooltip

import java.io.Serializable

/**
 * The "config" of a ToolTipData.
 */
class ToolTipConfigData : Serializable
