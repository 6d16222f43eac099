package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A class to parse any response for an action.
 * It is a standarized class assuming that every response
 * has these basic fields when parsed maually to any other type of
 * class, it must contain these fields along with different ones based on
 * the action that produced that response.
 */
open class ApiCallActionResponse : Serializable {
    /**
     * return the status as success/failure.
     */
    @SerializedName("status")
    @Expose
    val status: String? = null

    /**
     * return some message realted to the request as successful or failure message.
     */
    @SerializedName("message")
    @Expose
    val message: String? = null

    /**
     * this is the standarized action list class
     */
    @SerializedName("success_action_list")
    @Expose
    val successActionList: List<ActionItemData>? = null

    /**
     * success_data is the field in response where the specific
     * response data can be parsed for the related api.
     */
    @SerializedName("success_data")
    @Expose
    val successData: String? = null

    /**
     * Optional numeric code for the response. It stays null when "error_code" is absent. Unlike
     * the other fields it is a var, so callers can set or override it after parsing.
     */
    @SerializedName("error_code")
    @Expose
    var errorCode: Int? = null

    /**
     * Can be used for any custom data that comes from the response.
     */
    @SerializedName("custom_data")
    @Expose
    val customData: Any? = null
}
