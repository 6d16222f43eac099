/*
 * Adds an optional corner radius and minimum height, which Gson parses from corner_radius and
 * min_height, to ButtonData.
 */
package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RoundedButtonData(
    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Float? = null,
    
    @Expose
    @SerializedName("min_height")
    val minHeight: Int? = null
) : ButtonData()
