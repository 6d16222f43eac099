/*
 * Defines the fields that every tooltip payload shares: colors, shadow, border, corner radius,
 * anchor, icon, direction, click and impression actions, and an auto-dismiss delay.
 * GenericTooltipDeserializer picks a concrete tooltip class and parses the payload as
 * BaseTooltipData. Each JSON key maps to one property here.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.ActionItemInterface
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.IdentifierInterface
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

abstract class BaseTooltipData : BaseTrackingData(), BackgroundColorProvider, IdentifierInterface, ActionItemInterface {
    /**
     * Declared val, but Gson writes it through reflection, so it holds the parsed id rather than
     * staying null.
     */
    @Expose @SerializedName("id") override val id: String? = null
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null
    @Expose @SerializedName("shadow_color") var shadowColor: ColorData? = null
    @Expose @SerializedName("shadow_offset_y") var shadowOffsetY: Float? = null
    @Expose @SerializedName("border_color") var borderColor: ColorData? = null
        /**
         * Callers can read it, but only Gson or this class can set it.
         */
        private set
    @Expose @SerializedName("border") var border: Border? = null
        private set
    /**
     * Accepts either "radius" or "corner_radius". If both appear, Gson keeps whichever it reads
     * last.
     */
    @Expose
    @SerializedName(value = "radius", alternate = ["corner_radius"])
    var radius: Float? = null
        private set
    @Expose @SerializedName("show_anchor") var showAnchor: Boolean? = null
    @Expose @SerializedName("right_icon") var rightIcon: IconData? = null
    @Expose @SerializedName("direction") var direction: ZTooltipDataContainer.Direction? = null
    /**
     * Not exposed to JSON, so it always starts with dimen_12 vertical and size24 horizontal
     * padding unless code replaces it.
     */
    var layoutConfigData: LayoutConfigData = LayoutConfigData(
        paddingTop = R.dimen.dimen_12,
        paddingBottom = R.dimen.dimen_12,
        paddingStart = R.dimen.size24,
        paddingEnd = R.dimen.size24,
    )
    /**
     * Also local-only, with uniform dimen_12 padding on all four sides, narrower horizontally than
     * layoutConfigData.
     */
    var tooltipConfigData: LayoutConfigData = LayoutConfigData(
        paddingTop = R.dimen.dimen_12,
        paddingBottom = R.dimen.dimen_12,
        paddingStart = R.dimen.dimen_12,
        paddingEnd = R.dimen.dimen_12,
    )
    /**
     * Backs ActionItemInterface, so generic action handling can reach the tooltip's click action.
     */
    @Expose @SerializedName("click_action") override val actionItemData: ActionItemData? = null
    @Expose @SerializedName("impression_action") var impressionAction: ActionItemData? = null
        private set
    @Expose @SerializedName("auto_dismiss_delay") var autoDismissDelay: Long? = null

}
