/*
 * Describes a tooltip as an action payload parsed by Gson. It holds the text, image, icon and
 * button content, the timing values, the target view id and the look: background color, corner
 * radius, direction and whether the anchor shows. Every parameter is nullable and defaults to
 * null, so keys missing from the JSON stay null. Because all parameters have defaults, Kotlin also
 * emits a no-argument constructor.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * The JSON key right_button fills btn, and delay fills delayInSec. Only iconData, direction and
 * showAnchor are var, so just those three can be changed after parsing.
 */
data class TooltipActionData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,

    @SerializedName("image")
    @Expose
    val image: ImageData? = null,

    @SerializedName("right_button")
    @Expose
    val btn: ButtonData? = null,

    @SerializedName("delay")
    @Expose
    val delayInSec: Int? = null,

    @SerializedName("auto_dismiss_after")
    @Expose
    val autoDismissAfter: Int? = null,

    @SerializedName("view_id")
    @Expose
    val viewId: String? = null,

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,

    @SerializedName("icon")
    @Expose
    var iconData: IconData? = null,

    @SerializedName("tooltip_count")
    @Expose
    val tooltipCount: Int? = null,

    @SerializedName("direction")
    @Expose
    var direction: ZTooltipDataContainer.Direction? = null,

    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Float? = null,

    @SerializedName("show_anchor")
    @Expose
    var showAnchor: Boolean? = null

) : ActionData
