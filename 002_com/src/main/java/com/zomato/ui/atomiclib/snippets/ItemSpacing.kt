/*
 * Holds four optional edge spacings, read from JSON by Gson and passable as Serializable.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ItemSpacing(
        @Expose @SerializedName("left") var start: Int? = null,
        @Expose @SerializedName("right") var end: Int? = null,
        @Expose @SerializedName("top") var top: Int? = null,
        @Expose @SerializedName("bottom") var bottom: Int? = null
) : Serializable
