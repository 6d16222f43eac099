/*
 * Gson-mapped settings for a snippet's border gradient: the left and right gradient colours, an
 * integer width and margin data.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so any JSON key that is absent stays null.
 */
data class SnippetBorderGradientConfigData(
    @SerializedName("left_gradient")
    @Expose
    val leftGradient: GradientColorData? = null,
    @SerializedName("right_gradient")
    @Expose
    val rightGradient: GradientColorData? = null,
    @SerializedName("gradient_width")
    @Expose
    val gradientWidth: Int? = null,
    @SerializedName("margin_config_data")
    @Expose
    val marginConfigData: MarginConfigData? = null
) : Serializable
