/*
 * Gson-mapped cross-fade settings (enabled, duration, forced) for an image, which can be converted
 * to the image loader's own CrossFadeConfig.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CrossFadeConfig(
    @Expose
    @SerializedName("is_enabled")
    val isEnabled: Boolean? = null,
    @Expose
    @SerializedName("duration")
    val duration: Int? = null,
    @Expose
    @SerializedName("is_forced")
    val isForced: Boolean? = null
) : Serializable {
    /**
     * Passes all three fields by position, nulls included, to the zimageloader type.
     */
    fun toImageLoaderCrossFadeConfig() = com.zomato.zimageloader.CrossFadeConfig(
        isEnabled,
        duration,
        isForced
    )
}
