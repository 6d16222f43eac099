/*
 * Holds per-side padding read by Gson from snake_case keys and exposes it through
 * SnippetPaddingConfigInterface.
 */
package com.zomato.ui.atomiclib.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.SnippetPaddingConfigInterface
import java.io.Serializable

data class SnippetPaddingConfigData(
    @SerializedName("top_padding") @Expose override val topPadding: Int? = null,
    @SerializedName("bottom_padding") @Expose override val bottomPadding: Int? = null,
    @SerializedName("left_padding") @Expose override val leftPadding: Int? = null,
    @SerializedName("right_padding") @Expose override val rightPadding: Int? = null
) : SnippetPaddingConfigInterface, Serializable
