/*
 * Gson-mapped, serializable pair of click rules under the keys "increment" and "decrement". Each
 * rule pairs a reach count with an action item, and either side stays null when absent.
 */
package com.zomato.ui.atomiclib.data.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class NthClickAction(
    @Expose
    @SerializedName("increment")
    val incrementClickAction: NthClickActionItem? = null,

    @Expose
    @SerializedName("decrement")
    val decrementClickAction: NthClickActionItem? = null

) : Serializable {
    /**
     * Because it is an inner class, each item keeps a reference to its enclosing NthClickAction.
     */
    inner class NthClickActionItem(
        @Expose
        @SerializedName("reach_count")
        val reachCount: Int? = null,

        @Expose
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null
    ) : Serializable
}
