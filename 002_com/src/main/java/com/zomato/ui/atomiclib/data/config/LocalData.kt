/*
 * Top-level JSON payload with a status, message, current id, identifier and a list of
 * LocalConfigData entries, each holding its own loader messages.
 */
package com.zomato.ui.atomiclib.data.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifierInterface
import java.io.Serializable

/**
 * The key identifier fills id; shouldClear is a nullable Boolean, so an absent key stays null,
 * which is distinct from false.
 */
data class LocalData(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("current_id") val currentId: String? = null,
    @Expose @SerializedName("identifier") override val id: String? = null,
    @Expose @SerializedName("config") val config: List<LocalConfigData>? = null,
    @Expose @SerializedName("should_clear") val shouldClear: Boolean? = null
) : Serializable, IdentifierInterface
