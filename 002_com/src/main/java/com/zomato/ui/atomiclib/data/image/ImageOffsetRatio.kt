/*
 * Carries optional horizontal and vertical ratio values that Gson fills from matching JSON keys;
 * each stays null when its key is absent.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImageOffsetRatio(
    @SerializedName("horizontal")
    @Expose
    val horizontal: Float? = null,
    @SerializedName("vertical")
    @Expose
    val vertical: Float? = null
) : Serializable
