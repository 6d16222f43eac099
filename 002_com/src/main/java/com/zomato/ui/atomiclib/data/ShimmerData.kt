/*
 * Holds shimmer settings read from JSON: a count, a duration and a color. Each one is mutable and
 * null when its key is absent.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShimmerData(
    @Expose
    @SerializedName("count") var count: Int? = null,
    @Expose
    @SerializedName("duration") var duration: Long? = null,
    @Expose
    @SerializedName("color") var color: ColorData? = null
) : Serializable
