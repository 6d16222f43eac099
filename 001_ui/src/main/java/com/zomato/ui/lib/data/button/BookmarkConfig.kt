/*
 * Holds a bookmark's identifiers and context as a Gson-mapped, Java-serializable value. Only
 * bookmarkId is a var, so it can change after construction while the other fields stay fixed.
 */
package com.zomato.ui.lib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BookmarkConfig(
    @Expose @SerializedName("entity_id") val entityId: String?,
    @Expose @SerializedName("bookmark_id") var bookmarkId: String?,
    @Expose @SerializedName("source") val source: String?,
    @Expose @SerializedName("entity_type") val entityType: String?,
    @Expose @SerializedName("search_index") val searchIndex: String?,
    @Expose @SerializedName("metadata") val metadata: String?
): Serializable
