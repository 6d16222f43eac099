/*
 * Holds the snippet_type string that picks a search bar layout.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SearchBarLayoutConfig(@SerializedName("snippet_type") @Expose val type: String?) : Serializable {
    companion object {
        /**
         * This is the only type value named here; the type field still accepts any string or null.
         */
        const val TYPE_SEARCH_BAR_FULL_LENGTH = "search_bar_type_full_length"
    }
}
