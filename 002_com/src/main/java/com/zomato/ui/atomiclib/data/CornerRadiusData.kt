/*
 * Gson-mapped choice of which corners to round, with one shared radius that also serves as the
 * CornerRadiusProvider property.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.CornerRadiusProvider
import java.io.Serializable

data class CornerRadiusData(
    @Expose @SerializedName("top_left") val isTopLeft: Boolean? = null,
    @Expose @SerializedName("top_right") val isTopRight: Boolean? = null,
    @Expose @SerializedName("bottom_right") val isBottomRight: Boolean? = null,
    @Expose @SerializedName("bottom_left") val isBottomLeft: Boolean? = null,
    @Expose @SerializedName("all") val isRounded: Boolean? = false,
    @Expose @SerializedName("corner_radius") override var cornerRadius: Int? = null,
) : CornerRadiusProvider, Serializable
