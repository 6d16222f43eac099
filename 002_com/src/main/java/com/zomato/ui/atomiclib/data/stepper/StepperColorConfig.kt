/*
 * Gives the colors that Gson reads from JSON for each stepper state. Each of the five states
 * (disabled, active, active at zero, inactive and out of stock) may have its own set, and one
 * bottom text color sits beside them. Any state or color whose key is absent stays null.
 */
package com.zomato.ui.atomiclib.data.stepper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class StepperColorConfig(

    @SerializedName("disabled_state")
    @Expose
    val disabledStateColorConfig: StateColorConfig? = null,

    @SerializedName("active_state")
    @Expose
    val activeStateColorConfig: StateColorConfig? = null,

    @SerializedName("active_zero_state")
    @Expose
    val activeZeroStateColorConfig: StateColorConfig? = null,

    @SerializedName("inactive_state")
    @Expose
    val inactiveStateColorConfig: StateColorConfig? = null,

    @SerializedName("out_of_stock_state")
    @Expose
    val outOfStockStateColorConfig: StateColorConfig? = null,

    @SerializedName("bottom_text_color")
    @Expose
    val bottomTextColor: ColorData? = null

) : Serializable {
    /**
     * Holds the six colors for one state: background, text background, icon, border, text, and the
     * positive button at maximum count.
     */
    data class StateColorConfig(

        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null,

        @SerializedName("text_bg_color")
        @Expose
        val textBgColor: ColorData? = null,

        @SerializedName("icon_color")
        @Expose
        val iconColor: ColorData? = null,

        @SerializedName("border_color")
        @Expose
        val borderColor: ColorData? = null,

        @SerializedName("text_color")
        @Expose
        val textColor: ColorData? = null,
        @SerializedName("max_count_positive_action_button_color")
        @Expose
        val maxCountPositiveActionButtonColor: ColorData? = null
    ) : Serializable
}
