/*
 * Pairs tooltip data with an action payload around one Gson-parsed list of option items.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * The JSON key options fills items, and items stays null when the key is absent.
 */
data class TooltipDataType1(@SerializedName("options")
                            @Expose
                            val items: List<TooltipType1ItemData>? = null) : BaseTooltipData(), ActionData
