/*
 * Holds a Gson-parsed toggle with a title, subtitle, selection flag, disabled flag, click action
 * and optional selected and unselected states, which can each carry their own click action.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class ZToggleData(
    @SerializedName("title")
    @Expose
    val toggleTitle: TextData?,
    @SerializedName("subtitle")
    @Expose
    val toggleSubTitle: TextData?,
    @SerializedName("is_selected")
    @Expose
    var isSelected: Boolean?,
    @SerializedName("is_action_disabled")
    @Expose
    val isActionDisabled: Int?,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData?,
    @SerializedName("selected_state")
    @Expose
    val selectedState: State? = null,
    @SerializedName("unselected_state")
    @Expose
    val unselectedState: State? = null
) : Serializable {

    /**
     * Computed on every read from the mutable isSelected, so changing isSelected switches the
     * state. Both null and false pick unselectedState, and either state may itself be null.
     */
    val currentState: State?
        get() = if (isSelected == true) selectedState else unselectedState

    /**
     * Carries one optional click action per state and inherits its tracking fields from
     * BaseTrackingData.
     */
    data class State(
        @SerializedName("click_action")
        @Expose
        var clickAction: ActionItemData? = null
    ) : BaseTrackingData(), Serializable
}
