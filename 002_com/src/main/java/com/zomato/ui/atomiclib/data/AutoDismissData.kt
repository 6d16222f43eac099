/*
 * Holds auto-dismiss settings parsed by Gson: an action type, an optional click action and a delay
 * in seconds, all nullable.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class AutoDismissData(
    @Expose @SerializedName("dismiss_action_type") var dismissActionType: String? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    @Expose @SerializedName("time") var timeInSeconds: Int? = null
) : Serializable {
    /**
     * Expected dismissActionType values; the field is a plain String, so other strings also parse.
     */
    companion object {
        const val POSITIVE = "positive"
        const val NEGATIVE = "negative"
    }
}
