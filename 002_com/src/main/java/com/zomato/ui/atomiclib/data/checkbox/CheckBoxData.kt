/*
 * Models a checkbox that Gson parses from JSON, with its state, texts, colors, click action,
 * animation and size. It also has two flags, isCheckboxAnimated and isInteractedWithCheckbox, that
 * have no JSON mapping. The companion turns the size string into a scale factor, and deepCopy
 * builds a new instance with the same field values. ZCheckboxData.create reads id, isChecked,
 * text, subtitle, clickActionData and isMandatory from it to build a list item.
 */
package com.zomato.ui.atomiclib.data.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * CheckBoxData holds the params of a checkbox.
 *
 * It can also have the [actionIds] for the checked and unchecked states.
 * */
open class CheckBoxData(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("is_checked")
    var isChecked: Boolean? = null,
    @Expose
    @SerializedName("title")
    val text: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @Expose
    @SerializedName("is_disabled")
    val isDisabled: Boolean? = null,
    @Expose
    @SerializedName("bg_color")
    val color: ColorData? = null,
    @Expose
    @SerializedName("click_action")
    val clickActionData: ActionItemData? = null,
    @Expose
    @SerializedName("action_ids")
    val actionIds: CheckBoxActionIds? = null,
    @Expose
    @SerializedName("should_animate_checkbox")
    val shouldAnimateCheckbox: Boolean? = null,
    @Expose
    @SerializedName("animation_data")
    val animationData: AnimationData? = null,
    @Expose
    @SerializedName("is_mandatory")
    val isMandatory: Boolean? = null,
    @Expose
    @SerializedName("size")
    val size: String? = null,
    var isCheckboxAnimated: Boolean = false,
    var isInteractedWithCheckbox: Boolean? = null
): BaseTrackingData(), Serializable {

    companion object {
        /**
         * Only this exact, case-sensitive size value shrinks the checkbox; any other string, or
         * null, keeps it at full size.
         */
        const val SIZE_MINI = "mini"
        const val SIZE_MINI_SCALE_FACTOR = 0.75f
        const val SIZE_DEFAULT_SCALE_FACTOR = 1.0f

        /**
         * For example, size "mini" gives 0.75, and size "large" or null gives 1.0, so callers can
         * multiply dimensions by the result.
         */
        fun getScaleFactorForSize(size: String?): Float {
            return if(size == SIZE_MINI) {
                SIZE_MINI_SCALE_FACTOR
            } else {
                SIZE_DEFAULT_SCALE_FACTOR
            }
        }
    }

    /**
     * Copies every constructor field into a fresh object, so changing isChecked or the flags on
     * the copy leaves the original alone. Nested objects such as text, color and clickActionData
     * are passed by reference and stay shared with the original.
     */
    fun deepCopy(): CheckBoxData {
        return CheckBoxData(
            id = id,
            isChecked = isChecked,
            text = text,
            subtitle = subtitle,
            isDisabled = isDisabled,
            color = color,
            clickActionData = clickActionData,
            actionIds = actionIds,
            shouldAnimateCheckbox = shouldAnimateCheckbox,
            animationData = animationData,
            isMandatory = isMandatory,
            size = size,
            isCheckboxAnimated = isCheckboxAnimated,
            isInteractedWithCheckbox = isInteractedWithCheckbox
        )
    }
}
