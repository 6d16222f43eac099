/*
 * Extends the API call response with a success action and with action lists for failure, secondary
 * success and secondary failure, all filled by Gson.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class APICallMultiActionResponse : ApiCallActionResponse() {
    /**
     * All four setters are private, so outside code can only read these fields. Each field stays
     * null when its JSON key is absent.
     */
    @SerializedName("secondary_success_action_list")
    @Expose
    var secondarySuccessActionList: List<ActionItemData>? = null
        private set

    @SerializedName("secondary_failure_action_list")
    @Expose
    var secondaryFailureActionList: List<ActionItemData>? = null
        private set

    @SerializedName("failure_action_list")
    @Expose
    var failureActionList: List<ActionItemData>? = null
        private set

    @SerializedName("success_action")
    @Expose
    var successAction: ActionItemData? = null
        private set
}
