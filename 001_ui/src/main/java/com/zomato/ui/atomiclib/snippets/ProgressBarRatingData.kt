/*
 * Holds the label, fill colour and progress value that a bar rating reads, filled by Gson from the
 * display_text, fill_color and progress keys.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ProgressBarRatingData(
    @SerializedName("display_text") @Expose val displayText: TextData? = null,
    @SerializedName("fill_color") @Expose val fillColor: ColorData? = null,
    @SerializedName("progress") @Expose var progress: Float? = null
) : Serializable
