/*
 * Holds a Google ad response string with its custom native format id and click action key, filled
 * by Gson and Java Serializable.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SnippetGoogleAdData(
    @SerializedName("ad_response") @Expose val adResponse: String? = null,
    @SerializedName("custom_native_format_id") @Expose val customNativeFormatId: String? = null,
    @SerializedName("click_action_key") @Expose val clickActionKey: String? = null
) : Serializable
