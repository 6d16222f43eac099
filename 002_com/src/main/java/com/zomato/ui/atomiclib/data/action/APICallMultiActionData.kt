/*
 * Describes an API call action parsed by Gson: url, body, request type, postback params and a v2
 * flag. Body and type are also read from alternate JSON keys.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class APICallMultiActionData(
    @SerializedName("url")
    @Expose
    val url: String? = null,
    @SerializedName(value = "body", alternate = ["post_body"])
    @Expose
    var body: String? = null,
    @SerializedName(value = "request_type", alternate = ["type"])
    @Expose
    val type: String? = null,
    @SerializedName("postback_params")
    @Expose
    val postbackParams: String? = null,
    @SerializedName("should_not_use_v2")
    @Expose
    val shouldNotUseV2: Boolean? = null
) : ActionData {
    /**
     * Has no Gson annotations. It holds the response class, APICallMultiActionResponse unless
     * reassigned.
     */
    var clazz: Class<APICallMultiActionResponse>? = APICallMultiActionResponse::class.java
}
