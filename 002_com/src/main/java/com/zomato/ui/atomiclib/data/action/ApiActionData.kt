/*
 * Describes an API action by id, url, post params and post body. Its completion listener has no
 * SerializedName, so it is set in code rather than read from JSON.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifierInterface

open class ApiActionData(
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName("url") @Expose val url: String? = null,
    @SerializedName("post_params") @Expose val params: String? = null,
    @SerializedName("post_body") @Expose var postBody: String? = null,
    var completionListener: ApiActionDataCompletionListener? = null
) : IdentifierInterface, ActionData {
    fun clone(
        id: String? = null,
        url: String? = null,
        params: String? = null,
        postBody: String? = null
    ): ApiActionData {
        // A null argument keeps this object's value, so clone cannot clear a field. The completion
        // listener is not carried over to the copy.
        return ApiActionData(id ?: this.id, url ?: this.url, params ?: this.params, postBody ?: this.postBody)
    }
}
