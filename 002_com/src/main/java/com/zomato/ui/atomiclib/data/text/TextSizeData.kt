/*
 * Gson-mapped weight, size and optional path, all nullable strings; the class is open for
 * subclassing and Serializable.
 */
package com.zomato.ui.atomiclib.data.text

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class TextSizeData(
    @Expose @SerializedName("weight") val weight: String?,
    @Expose @SerializedName("size") val size: String?,
    @Expose @SerializedName("path") val path: String? = null
): Serializable{
}
