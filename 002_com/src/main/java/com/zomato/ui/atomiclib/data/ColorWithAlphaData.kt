/*
 * Holds a Gson-mapped color with light and dark type and tint, all exposed and serializable; alpha
 * defaults to 0.0 while every other field defaults to null.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ColorWithAlphaData(
    @Expose @SerializedName("type") var type: String? = null,
    @Expose @SerializedName("tint") var tint: String? = null,
    @Expose @SerializedName("alpha") var alpha: Double? = 0.0,
    @Expose @SerializedName("dark_type") var darkType: String? = null,
    @Expose @SerializedName("dark_tint") var darkTint: String? = null,
) : Serializable
