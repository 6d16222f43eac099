/*
 * Describes a ribbon label parsed from JSON by Gson: its text, background colour, corners and
 * alignment, each null when its key is missing.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * alignment keeps the raw string from the "alignment" key, and equality compares all four fields.
 */
data class RibbonData(@Expose @SerializedName("title") val ribbonText: TextData? = null,
                      @Expose @SerializedName("bg_color") val ribbonColor: ColorData? = null,
                      @Expose @SerializedName("corners") val cornerRadiusModel: CornerRadiusData? = null,
                      @Expose @SerializedName("alignment") val alignment: String? = null
) : Serializable
