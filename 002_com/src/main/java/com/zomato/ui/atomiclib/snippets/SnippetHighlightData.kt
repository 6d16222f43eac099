package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * data class SnippetHighlightData
 *
 * Data class representing the data required for creating highlight line on a snippet.
 * highlightColor -> color of the highlight line.
 *
 */
data class SnippetHighlightData(
    @SerializedName("color") @Expose var highlightColor: ColorData? = null,
    @SerializedName("alignment") @Expose var highlightAlignment: String? = null
)  : Serializable {
    companion object {
        /**
         * The only alignment value named here; highlightAlignment is free text from JSON, so other
         * values and null are not ruled out.
         */
        const val HIGHLIGHT_ALIGNMENT_TOP = "top"
    }
}
