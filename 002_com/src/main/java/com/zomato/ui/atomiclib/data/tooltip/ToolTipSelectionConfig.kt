/*
 * Holds a Gson-parsed tooltip selection setting: an id, plus one title state for the selected case
 * and one for the unselected case.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only isSelected is a var, so the flag can change after parsing while the id and both states stay
 * fixed.
 */
class ToolTipSelectionConfig(

    @SerializedName("is_selected")
    @Expose
    var isSelected: Boolean? = null,

    @SerializedName("id")
    @Expose
    val id: String? = null,

    @SerializedName("selected_state")
    @Expose
    val selectedState: TooltipTitleState? = null,

    @SerializedName("unselected_state")
    @Expose
    val unSelectedState: TooltipTitleState? = null

) : Serializable
