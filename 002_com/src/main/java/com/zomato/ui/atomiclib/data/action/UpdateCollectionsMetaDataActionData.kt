/*
 * Gson-mapped, serializable action payload carrying the raw "collection_metadata" string, which
 * stays null when the key is missing.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateCollectionsMetaDataActionData(
    @SerializedName("collection_metadata") @Expose val bookmarkMetaData: String? = null
) : Serializable
