/*
 * Holds the four optional side spacings of a snippet, read from JSON keys such as "top_spacing"
 * through Gson and exposed through SnippetSpacingConfigInterface.
 */
package com.zomato.ui.atomiclib.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.SnippetSpacingConfigInterface
import java.io.Serializable

/**
 * Every side defaults to null, so a side left out of the JSON stays null rather than zero.
 */
data class SnippetSpacingConfigData(
    @Expose @SerializedName("top_spacing") override val topSpacing: Int? = null,
    @Expose @SerializedName("bottom_spacing") override val bottomSpacing: Int? = null,
    @Expose @SerializedName("start_spacing") override val startSpacing: Int? = null,
    @Expose @SerializedName("end_spacing") override val endSpacing: Int? = null,
) : SnippetSpacingConfigInterface, Serializable
