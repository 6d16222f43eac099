/*
 * Carries the optional radius, width and height of a zigzag separator, read by Gson from the
 * matching JSON keys; absent keys stay null.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZigZagSeparatorData(
		@Expose
		@SerializedName("radius") val radius: Float? = null,
		@Expose
		@SerializedName("width") val width: Int? = null,
		@Expose
		@SerializedName("height") val height: Int? = null,
) : Serializable
