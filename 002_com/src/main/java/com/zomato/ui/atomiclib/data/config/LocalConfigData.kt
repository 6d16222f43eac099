/*
 * Groups loader messages under an id and a hash id parsed from JSON; LocalData carries a list of
 * these, and each message is a LoaderData.
 */
package com.zomato.ui.atomiclib.data.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifierInterface
import java.io.Serializable

data class LocalConfigData(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("hash_id") val hashId: String? = null,
    @Expose @SerializedName("loader_messages") val loaderMessages: List<LoaderData>? = null
) : Serializable, IdentifierInterface
