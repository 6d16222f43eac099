/*
 * Holds the data for one progress circle as read from JSON by Gson, with each exposed field mapped
 * from the key given in its @SerializedName annotation, and the class is Serializable.
 */
package com.zomato.ui.lib.data.progress

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.DescriptiveTitleInterface
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every field is nullable with a null default, so any subset can be supplied; titleData and
 * subtitleData fill the DescriptiveTitleInterface members.
 */
data class ProgressCircleModel(
    @Expose @SerializedName("value") val progressValue: Float? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("icon") val iconData: IconData? = null,
    @Expose @SerializedName("active_color") val activeColor: ColorData? = null,
    @Expose @SerializedName("inactive_color") val inactiveColor: ColorData? = null) : Serializable, DescriptiveTitleInterface
