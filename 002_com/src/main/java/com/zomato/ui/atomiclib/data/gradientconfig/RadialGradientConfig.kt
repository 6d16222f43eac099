/*
 * Holds the nullable centre, radius and radius factors for a radial gradient, read from JSON keys
 * such as center_x and radius_width_factor and usable wherever GradientConfigData is expected.
 */
package com.zomato.ui.atomiclib.data.gradientconfig

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RadialGradientConfig(
    @Expose @SerializedName("center_x") val centerX: Float? = null,
    @Expose @SerializedName("center_y") val centerY: Float? = null,
    @Expose @SerializedName("radius") val radius: Int? = null,
    @Expose @SerializedName("radius_height_factor") val radiusHeightFactor: Float? = null,
    @Expose @SerializedName("radius_width_factor") val radiusWidthFactor: Float? = null
) : Serializable, GradientConfigData
