/*
 * Holds an entity id, a state string, a title and subtitle info, parsed by Gson with every field
 * nullable; it is Serializable but does not implement ActionData.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * collectionName is read from the collection_title key, so the Kotlin name and the JSON key
 * differ.
 */
data class UpdateCollectionsDishStateActionData(@SerializedName("entity_id")
                                                @Expose
                                                val entityId: String? = null,
                                                @SerializedName("state")
                                                @Expose
                                                val state: String? = null,
                                                @SerializedName("collection_title")
                                                @Expose
                                                val collectionName: TextData? = null,
                                                @SerializedName("display_subtitle_info")
                                                @Expose
                                                val displaySubtitleInfo: DisplaySubtitleInfoData? = null
) : Serializable {
    /**
     * state is a plain String, so a parsed value outside these constants, or null, is kept as
     * given.
     */
    companion object {
        /**
         * No field in this class holds TYPE_DISH, unlike the three state values below.
         */
        const val TYPE_DISH: String = "dish"
        const val SELECTED: String = "selected"
        const val UNSELECTED: String = "unselected"
        const val LOADING: String = "loading"
    }
}
