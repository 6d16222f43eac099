/*
 * Holds quantity limits read from JSON: optional minimum and maximum counts, plus the actions tied
 * to reaching a limit or to an nth click.
 */
package com.zomato.ui.atomiclib.data.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * The JSON key max_limit_action fills clickAction, and any missing key leaves its value null.
 */
class BaseLimitConfigData(
    @Expose @SerializedName("min_quantity") var minQuantity: Int? = null,
    @Expose @SerializedName("max_quantity") var maxQuantity: Int? = null,
    @Expose @SerializedName("max_limit_action") var clickAction: ActionItemData? = null,
    @Expose @SerializedName("min_limit_action") var minLimitClickAction: ActionItemData? = null,
    @Expose @SerializedName("nth_click_action") var nthClickAction: NthClickAction? = null
) : Serializable
