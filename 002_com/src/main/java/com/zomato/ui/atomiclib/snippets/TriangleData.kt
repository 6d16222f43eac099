/*
 * Describes a triangle shape read from JSON by Gson: its direction, colour, optional left offset
 * in whole units and a position string, all nullable with null defaults.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class TriangleData(
    @SerializedName("direction")
    @Expose
    val direction: String? = null,

    @SerializedName("color")
    @Expose
    val colorData: ColorData? = null,

    @SerializedName("left_offset")
    @Expose
    val leftOffset: Int? = null,

    @SerializedName("position")
    @Expose
    val position: String? = null
) : Serializable {
    companion object {
        /**
         * The only position value named in this class; position may hold any other string or null.
         */
        const val POSITION_CENTER = "center"
    }
}
