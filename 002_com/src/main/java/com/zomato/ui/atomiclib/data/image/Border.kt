package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * width and radius are in dp. Views stroke with the first entry of colors.
 */
data class Border(
    @Expose @SerializedName("width") val width: Int? = null,
    @Expose @SerializedName("colors") val colors: List<ColorData>? = null,
    @Expose @SerializedName("radius") val radius: Float? = null
) : Serializable {

    /**
     * A border type (e.g. "dashed") with its payload; see BorderDataDeserializer.
     */
    data class BorderType(val type: String? = null, val data: Any? = null) : Serializable

    /**
     * Which sides get a stroke; a null side counts as drawn.
     */
    data class Config(
        @Expose @SerializedName("top") val top: Boolean? = null,
        @Expose @SerializedName("right") val right: Boolean? = null,
        @Expose @SerializedName("bottom") val bottom: Boolean? = null,
        @Expose @SerializedName("left") val left: Boolean? = null
    ) : Serializable
}
