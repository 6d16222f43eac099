/*
 * Holds an optional color and message, read by Gson from the "color" and "message" keys. It is
 * Serializable, so it can be written with Java serialization.
 */
package com.zomato.ui.atomiclib.data.togglebutton

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ToggleTextAnimationData(
    @Expose @SerializedName("color") val colorData: ColorData? = null,
    @Expose @SerializedName("message") val message: TextData? = null,
) : Serializable
