/*
 * Holds four optional margins read from JSON, plus Java serialization support.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Since every parameter has a default, a no-argument constructor exists. Keys missing from JSON
 * stay 0, but an explicit JSON null still yields null.
 */
data class MarginConfigData(@Expose @SerializedName("margin_top") val marginTop: Int? = 0, @Expose @SerializedName("margin_bottom") val marginBottom: Int? = 0, @Expose @SerializedName("margin_start") val marginStart: Int? = 0, @Expose @SerializedName("margin_end") val marginEnd: Int? = 0) : Serializable
