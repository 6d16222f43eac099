/*
 * Holds a container's styling as Gson parses it from JSON: background and border colours,
 * gradient, corners, margin and elevation. Every field is nullable and defaults to null, so a
 * missing key leaves its value null.
 */
package com.zomato.ui.lib.data

import androidx.annotation.DimenRes
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import java.io.Serializable

open class ContainerViewData(
    @Expose @SerializedName("bg_color") override val bgColor: ColorData? = null,
    @Expose @SerializedName("stroke_color") override val borderColor: ColorData? = null,
    @Expose @SerializedName("corners") override var cornerRadiusModel: CornerRadiusData? = null,
    @Expose @SerializedName("show_margin") override var shouldShowMargin: Boolean? = null,
    @Expose @SerializedName("elevation") override var hasElevation: Boolean? = null,
    @Expose @SerializedName("gradient") override val gradientColorData: GradientColorData? = null,
    @DimenRes override var cornerRadius: Int? = null): ContainerViewProvider, Serializable
