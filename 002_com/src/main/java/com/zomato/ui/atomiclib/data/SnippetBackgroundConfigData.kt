/*
 * Holds a snippet background's style read from JSON: top and bottom corner radii and a background
 * color, each null when its key is missing.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The class only stores these values and does not check them, so any radius, including a negative
 * one, is kept as given.
 */
data class SnippetBackgroundConfigData(@Expose
                                       @SerializedName("bottom_radius")
                                       val bottomRadius: Float? = null, @Expose
                                       @SerializedName("top_radius")
                                       val topRadius: Float? = null, @Expose
                                       @SerializedName("bg_color")
                                       val bgColor: ColorData? = null) : Serializable
