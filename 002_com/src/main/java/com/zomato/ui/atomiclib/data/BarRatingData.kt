/*
 * Extends RatingData with inner and outer container border and background colors read from JSON;
 * each is a nullable ColorData, so absent keys leave that color unset.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BarRatingData : RatingData() {

    @Expose @SerializedName("container_border_color") var containerBorderColor: ColorData? = null
    @Expose @SerializedName("container_bg_color") var containerBackgroundColor: ColorData? = null
    @Expose @SerializedName("outer_container_border_color") var outerContainerBorderColor: ColorData? = null
    @Expose @SerializedName("outer_container_bg_color") var outerContainerBackgroundColor: ColorData? = null

}
