/*
 * Linear gradient data chosen when the type is "linear"; start_y and height_factor are optional
 * floats, null when absent from the JSON.
 */
package com.zomato.ui.atomiclib.data.gradientconfig

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LinearGradientConfig(

    @Expose
    @SerializedName("start_y")
    val startY: Float? = null,

    @Expose
    @SerializedName("height_factor")
    val heightFactor: Float? = null

) : Serializable, GradientConfigData
