/*
 * Describes one text input form field parsed from JSON with Gson, plus state kept after parsing.
 * Constructor properties with @Expose and @SerializedName map to the listed keys;
 * spacingConfiguration, isEditedByUser and layoutConfigData lack @Expose, so a Gson instance that
 * requires it skips them.
 */
package com.zomato.ui.lib.data.textfield

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Interface members id, spacingConfiguration and bgColor are overridden here; bgColor reads
 * snippet_bg_color while snippetBgColor reads bg_color, so they are two separate JSON values.
 */
data class TextFieldType2Data(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("is_inactive") val isInactive: Boolean? = null,
    @Expose @SerializedName("is_optional") val isOptional: Boolean? = null,
    @Expose @SerializedName("placeholder") val placeholder: TextData? = null,
    @Expose @SerializedName("value")  var text: TextData? = null,
    @Expose @SerializedName("min_text_length") val minTextLength: Int? = null,
    @Expose @SerializedName("max_text_length") val maxTextLength: Int? = null,
    @Expose @SerializedName("id") override var id: String? = null,
    @Expose @SerializedName("format") val format: String? = null,
    @SerializedName("error_text") @Expose val errorText: TextData? = null,
    @Expose @SerializedName("bg_color") var snippetBgColor: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("should_use_container")
    @Expose
    val shouldUseContainer: Boolean? = true,
    override val spacingConfiguration: SpacingConfiguration? = null,
    @Expose @SerializedName("snippet_bg_color") override var bgColor: ColorData? = null
): BaseSnippetData(), UniversalRvData, FormFieldData, SpacingConfigurationHolder, BackgroundColorProvider {
    /**
     * Starts false and, being declared in the body, is left out of equals, hashCode, toString and
     * copy.
     */
    var isEditedByUser: Boolean = false

    /**
     * Read from should_reset_value; as a body val it is outside equals and copy, and Kotlin code
     * cannot change it from false, only reflective parsing can.
     */
    @Expose
    @SerializedName("should_reset_value")
    val shouldResetValue: Boolean = false

    var layoutConfigData: LayoutConfigData? = null
}
