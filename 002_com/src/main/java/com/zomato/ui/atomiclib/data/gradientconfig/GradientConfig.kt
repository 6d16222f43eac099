/*
 * Gradient description holding a type string and its typed data; Gson builds it only through
 * GradientConfigDeserializer, which reads the key named by CONFIG_TYPE.
 */
package com.zomato.ui.atomiclib.data.gradientconfig

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(GradientConfigDeserializer::class)
data class GradientConfig(
    @Expose
    @SerializedName("type") //linear/radial
    val type: String? = null,

    @Expose
    @SerializedName("data")
    val data: GradientConfigData? = null
) {
    companion object {
        const val CONFIG_TYPE = "type"
    }
}
