/*
 * Extends TagData with a rating value, star and default colors, and a local flag for whether to
 * show rating text.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class RatingData : TagData(), Serializable {
    @Expose
    @SerializedName("value")
    var value: Double? = null

    /**
     * Gson accepts either the "starColor" or the "star_color" key. If both appear, whichever is
     * parsed last wins.
     */
    @SerializedName(value = "starColor", alternate = ["star_color"])
    @Expose
    var starColor: ColorData? = null
    @Expose
    @SerializedName("star_unfilled_color")
    var starUnfilledColor: ColorData? = null
    @Expose
    @SerializedName("default_color")
    var defaultColor: ColorData? = null
    /**
     * This has no Gson annotations, so it is set in code rather than read from JSON.
     */
    var shouldShowRatingText = false
}
