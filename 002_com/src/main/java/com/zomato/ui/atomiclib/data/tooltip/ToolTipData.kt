/*
 * Wraps one tooltip: an id, its content typed as TooltipDataType2 under "data", and a display
 * config.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ToolTipData (
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("data") val data: TooltipDataType2? = null,
    @Expose @SerializedName("config") val config: ToolTipConfigData? = null,
): Serializable
