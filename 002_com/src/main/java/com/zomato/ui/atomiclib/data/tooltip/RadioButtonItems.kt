/*
 * Describes one radio option in tooltip data, parsed by Gson: its title, id, selected flag, click
 * action and checkbox button, plus tracking fields from BaseTrackingData.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * All properties default to null. Only clickAction is var, so it can be reassigned after parsing.
 */
data class RadioButtonItems(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("is_selected") val isSelected: Boolean? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    @Expose @SerializedName("checkbox") val checkBox: ButtonData? = null,
) : BaseTrackingData(), Serializable
