/*
 * Describes an overlay container: a title, a suffix icon, a background gradient, a border and a
 * click action, all read from JSON and carrying tracking data.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Unlike the sibling data classes, this one is not Serializable. Only clickAction is mutable after
 * construction.
 */
data class OverlayContainerData(@Expose @SerializedName("title") val titleData: TextData? = null, @Expose @SerializedName("suffix_icon") val rightIconData: IconData? = null, @Expose @SerializedName("bg_gradient") val bgGradient: GradientColorData? = null, @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null, @Expose @SerializedName("border") val border: Border? = null) : BaseTrackingData()
