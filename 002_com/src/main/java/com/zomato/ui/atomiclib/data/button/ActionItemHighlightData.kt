/*
 * Gson-mapped, serializable highlight for an action item: the "type" key picks a highlight kind
 * such as a dot or a tag, and "tag" holds the tag data.
 */
package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import java.io.Serializable

data class ActionItemHighlightData(

    @Expose
    @SerializedName("type")
    val highlightType: String? = null,

    @Expose
    @SerializedName("tag")
    val tag: TagData? = null
) : Serializable {

    companion object {
        const val HIGHLIGHT_TYPE_DOT = "dot"
        const val HIGHLIGHT_TYPE_TAG = "tag"

        /**
         * Fallback highlight, a dot type with no tag.
         */
        fun getDefault(): ActionItemHighlightData {
            return ActionItemHighlightData(highlightType = HIGHLIGHT_TYPE_DOT)
        }
    }
}
