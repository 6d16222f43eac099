/*
 * Carries an optional radius and an optional whole-number line length, which Gson reads from the
 * "radius" and "line_length" JSON keys.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LineAndSemiCircleSeparatorData(
    @SerializedName("radius")
    @Expose
    val radius: Float? = null,
    @SerializedName("line_length")
    @Expose
    val lineLength: Int? = null
) : Serializable
