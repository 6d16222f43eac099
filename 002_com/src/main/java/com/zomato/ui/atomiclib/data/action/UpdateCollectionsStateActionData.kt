/*
 * Gson-mapped action payload that pairs an entity id with a state string; the companion constants
 * name the state values the code defines.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateCollectionsStateActionData(
    @SerializedName("entity_id") @Expose val entityId: String? = null,
    @SerializedName("state") @Expose val state: String? = null
) : Serializable {
    /**
     * The state is a plain String, so any other value in the JSON is kept as received.
     */
    companion object {
        const val UNSELECTED = "unselected"

        const val SELECTED = "selected"

        const val LOADING = "loading"
    }
}
