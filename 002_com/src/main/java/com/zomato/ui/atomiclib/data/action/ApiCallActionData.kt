/*
 * Describes an API call that an action triggers: its url, postback params, body, encoding, the
 * actions to run on success or failure, a retry count and several flags. All of these are
 * optional, and Gson reads them where they are annotated. additionalPayload and postBodyMap have
 * no SerializedName, so they are set in code. The companion holds string constants for request
 * method and body encoding values.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifierInterface
import com.zomato.ui.atomiclib.data.interfaces.ParamInterface

open class ApiCallActionData @JvmOverloads constructor(
    @SerializedName("url") @Expose val url: String? = null,
    @SerializedName("postback_params") @Expose var postParams: String? = null,
    @SerializedName("post_body") @Expose override var postBody: String? = null,
    @SerializedName("custom_data") @Expose var customData: String? = null,
    @SerializedName("success_action") @Expose val successAction: ActionItemData? = null,
    @SerializedName("failure_action") @Expose val failureAction: ActionItemData? = null,
    @SerializedName("failure_retry_count") @Expose val failureRetryCount: Int? = null,
    @SerializedName("request_encoding_type")  @Expose var requestEncodingType: String? = null,
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("should_enable_all_params") @Expose val shouldEnableAllParams: Boolean? = null,
    var additionalPayload : HashMap<String, String>? = null,
    @SerializedName("should_cancel_previous_call") @Expose val shouldCancelPreviousCall: Boolean? = null,
    val postBodyMap: Map<String, String>? = null
) : IdentifierInterface, ActionData, ParamInterface {

    fun copy(
        url: String? = this.url,
        postParams: String? = this.postParams,
        postBody: String? = this.postBody,
        customData: String? = this.customData,
        successAction: ActionItemData? = this.successAction,
        failureAction: ActionItemData? = this.failureAction,
        requestEncodingType: String? = this.requestEncodingType
    ) : ApiCallActionData {
        // Only the listed fields and id carry over. failureRetryCount, type,
        // shouldEnableAllParams, additionalPayload, shouldCancelPreviousCall and postBodyMap fall
        // back to null.
        return ApiCallActionData(
             url = url,
             postParams = postParams,
             postBody = postBody,
             customData = customData,
             successAction = successAction,
             requestEncodingType = requestEncodingType,
             failureAction = failureAction,
             id = this.id
         )

     }

    companion object {
    /**
     * POST_FORM, POST_JSON and POST_FORM_DATA are content-type strings, while REQUEST_TYPE_GET and
     * TYPE_GET are method markers.
     */
    const val REQUEST_TYPE_GET = "forceGet"
    const val TYPE_GET = "GET"
    const val POST_FORM = "application/x-www-form-urlencoded"
    const val POST_JSON = "application/json"
    const val POST_FORM_DATA = "application/form-data"
    }
}
