/*
 * Gson-mapped data for a stepper control. It holds the count, the display size and state, the
 * click, increment and decrement actions, and the limit, color and icon settings. sizeType turns
 * the free-form size string into a small integer code. The companion constants define the accepted
 * size strings and the state type strings. StepperStateDeserializer reads those state strings to
 * pick a StepperState subclass.
 */
package com.zomato.ui.atomiclib.data.stepper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.BaseLimitConfigData
import com.zomato.ui.atomiclib.data.interfaces.BaseInterface
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SecondaryClickActionsProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class StepperData(
        @SerializedName("title") @Expose var title: TextData? = null,
        @SerializedName("size") @Expose var size: String? = SIZE_NORMAL,
        @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null,
        @SerializedName("count") @Expose var count: Int? = null,
        @SerializedName("suffix_text") @Expose val suffixText: String? = null,
        @SerializedName("count_type") @Expose val countType: String? = null,
        @SerializedName("state") @Expose var activeState: StepperState? = null,
        @SerializedName("should_hide") @Expose var shouldHide: Boolean? = false,
        @SerializedName("bottom_text") @Expose var bottomText: TextData? = null,
        @SerializedName("limit_config") @Expose var limitConfigData: BaseLimitConfigData? = null,
        @SerializedName("color_config") @Expose var colorConfig: StepperColorConfig? = null,
        @SerializedName("secondary_click_actions") @Expose
        override val secondaryClickActions: List<ActionItemData>? = null,
        @SerializedName("left_icon") @Expose val leftIcon: IconData? = null,
        @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,
        @SerializedName("increment_action") @Expose var incrementAction: ActionItemData? = null,
        @SerializedName("decrement_action") @Expose var decrementAction: ActionItemData? = null
) : BaseTrackingData(), BaseInterface, Serializable, SecondaryClickActionsProvider {
    /**
     * Matches exact strings, so "small" gives 2, "large" gives 5, and null, "normal", "Small" or
     * any unknown value falls to 1.
     */
    val sizeType: Int
        get() {
            return when (size) {
                SIZE_SMALL -> 2
                SIZE_MINI -> 3
                SIZE_MEDIUM -> 4
                SIZE_LARGE -> 5
                else -> 1
            }
        }

    companion object {
        /**
         * StepperStateDeserializer compares these against the JSON "type" field. "disabled" and
         * "disabled_with_count" both produce DisabledState.
         */
        const val STATE_ENABLED = "enabled"
        const val STATE_DISABLED = "disabled"
        const val STATE_DISABLED_WITH_COUNT = "disabled_with_count"
        /**
         * This is the constructor default for size. It has no branch in sizeType and reaches code
         * 1 through the else case.
         */
        const val SIZE_NORMAL = "normal"
        const val SIZE_MEDIUM = "medium"
        const val SIZE_SMALL = "small"
        const val SIZE_MINI = "mini"
        const val SIZE_LARGE = "large"
        /**
         * These are integer direction codes, kept apart from the size and state strings.
         */
        const val STEPPER_INCREASE = 1
        const val STEPPER_DECREASE = 2
    }
}
