/*
 * Serializable Gson model of four optional paddings read from snake_case keys; a padding missing
 * from the JSON stays null rather than zero, so callers pick their own default.
 */
package com.zomato.ui.atomiclib.data.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SpacingConfigData(
    @Expose
    @SerializedName("top_padding")
    val topPadding: Int? = null,

    @Expose
    @SerializedName("bottom_padding")
    val bottomPadding: Int? = null,

    @Expose
    @SerializedName("start_padding")
    val startPadding: Int? = null,

    @Expose
    @SerializedName("end_padding")
    val endPadding: Int? = null

) : Serializable
