/*
 * Describes one text input field as Gson reads it: its id (also accepted under "identifier"),
 * disabled and optional flags, input type, several TextData labels, a validation regex, a length
 * limit and display flags. It extends BaseSnippetData, and the copy constructor clones another
 * instance's values and then copies that instance's base tracking data.
 */
package com.zomato.ui.atomiclib.data.inputtext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import java.io.Serializable

/**
 * The class is open so it can be subclassed, and valueText is the only var, so the value can be
 * replaced after parsing.
 */
open class InputTextData(
    @Expose
    @SerializedName(
        value = "id",
        alternate = ["identifier"]
    )
    val id: String? = null,

    @Expose
    @SerializedName("is_inactive")
    val isDisabled: Boolean? = false,

    @SerializedName("is_optional")
    @Expose
    val isOptional: Boolean? = null,

    @SerializedName("input_type")
    @Expose
    val inputType: String? = null,

    @SerializedName("placeholder")
    @Expose
    val hint: TextData? = null,

    @SerializedName("error_text")
    @Expose
    val errorText: TextData? = null,

    @SerializedName("help_text")
    @Expose
    val helpText: TextData? = null,

    @SerializedName("value")
    @Expose
    var valueText: TextData? = null,

    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,

    @SerializedName("validation_regex")
    @Expose
    val validationRegex: String? = null,

    @SerializedName("field_name")
    @Expose
    val fieldName: String? = null,

    @SerializedName("default_selected")
    @Expose
    val isSelected: Boolean? = null,

    @SerializedName("max_text_length")
    @Expose
    val maxLength: Int? = null,

    @SerializedName("should_show_end_icon")
    @Expose
    val shouldShowEndIcon: Boolean? = null,

    @SerializedName("should_capitalize")
    @Expose
    val shouldCapitalize: Boolean? = null,

    val layoutConfigData: LayoutConfigData? = null
) : BaseSnippetData(), Serializable {
    /**
     * The values are passed by position in declaration order up to maxLength, so a parameter
     * inserted before it shifts every later argument. The last three parameters keep their
     * defaults. A null source gives null fields, except isDisabled, which falls back to false.
     */
    constructor(data: InputTextData?) : this(
        data?.id,
        data?.isDisabled ?: false,
        data?.isOptional,
        data?.inputType,
        data?.hint,
        data?.errorText,
        data?.helpText,
        data?.valueText,
        data?.titleData,
        data?.validationRegex,
        data?.fieldName,
        data?.isSelected,
        data?.maxLength,
    ) {
        // Tracking data is copied only from a non-null source; with null, the base tracking state
        // is left as BaseSnippetData sets it up.
        if (data != null) {
            extractAndSaveBaseTrackingData(data)
        }
    }
}
