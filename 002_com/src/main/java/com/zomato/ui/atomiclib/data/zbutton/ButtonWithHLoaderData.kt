/*
 * Holds the JSON-parsed setup for a button with a horizontal loader: two titles, background
 * colour, progress gradient, click action and whether to hide the percentage. The three trailing
 * mutable fields have no JSON annotations and can be changed after parsing to track progress,
 * enablement and margin.
 */
package com.zomato.ui.atomiclib.data.zbutton

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Every annotated field defaults to null, so a missing key stays null, while progressPercentage
 * starts at 0f.
 */
data class ButtonWithHLoaderData(
    @SerializedName("is_loading_flow")
    @Expose
    val isLoadingFlow: Boolean? = null,
    @SerializedName("primary_title")
    @Expose
    val primaryTitle: TextData? = null,
    @SerializedName("secondary_title")
    @Expose
    val secondaryTitle: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("progress_gradient")
    @Expose
    val progressGradient: GradientColorData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("should_hide_percentage")
    @Expose
    val shouldHidePercentage: Boolean? = null,
    var progressPercentage: Float = 0f,
    var enableButtonAlways: Boolean = false,
    var buttonMargin: Int? = null
) : BaseTrackingData(), Serializable
