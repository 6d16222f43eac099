/*
 * Carries Gson-parsed settings for a progress bar: the progress amount, background and progress
 * colors, a display duration, a completion action and a color, every field nullable and
 * serializable.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class ProgressBarData(

    @SerializedName("progress", alternate = ["value"])
    @Expose
    var totalProgress: Int? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColorData: ColorData? = null,

    @SerializedName("progress_colors")
    @Expose
    val progressColors: List<ColorData>? = null,

    @Expose
    @SerializedName("display_duration")
    val displayDuration: Int? = null,

    @Expose
    @SerializedName("completion_action")
    val completionAction: ActionItemData? = null,

    @SerializedName("color")
    @Expose
    val color: ColorData? = null
) : Serializable
