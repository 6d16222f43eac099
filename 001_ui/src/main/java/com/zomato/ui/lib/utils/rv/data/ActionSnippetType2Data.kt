/*
 * Holds the parsed data for an action snippet: a button, a title, a background colour, an id and
 * spacing. Each field is read from the JSON key named in its @SerializedName, and the implemented
 * interfaces let generic list code read its id and background colour.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.IdentifierInterface
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/**
 * bgColor has no default, so Kotlin callers must always pass it; it and spacingConfigData are var,
 * so they can be reassigned after parsing.
 */
data class ActionSnippetType2Data(
    @SerializedName("button") @Expose val buttonData: ButtonData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData?,
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName("spacing_config_data") @Expose var spacingConfigData: SpacingConfigData? = null
) : BaseSnippetData(), BackgroundColorProvider, IdentifierInterface
