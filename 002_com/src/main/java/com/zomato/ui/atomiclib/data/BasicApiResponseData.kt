/*
 * Carries an id, a URL and a post body string from a JSON response; every field is nullable and
 * defaults to null.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BasicApiResponseData(

    @SerializedName("id")
    @Expose
    val id: String? = null,

    @SerializedName("post_body")
    @Expose
    val postBody: String? = null,

    @SerializedName("url")
    @Expose
    val url: String? = null

) : Serializable
