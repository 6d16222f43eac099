/*
 * Describes one checkbox field of a form that Gson builds from JSON, taking the keys id,
 * is_mandatory, title, bg_color and border_color. isChecked has no @Expose, so a Gson instance
 * that requires @Expose leaves it at false. Java serialization needs TextData and ColorData to be
 * serializable too.
 */
package com.zomato.ui.lib.data.form

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleInterface
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.helper.BorderColorProvider
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor. A missing key keeps its
 * default, while an explicit JSON null can still make isMandatoryField null.
 */
data class FormFieldCheckBoxData(
    @Expose
    @SerializedName("id")
    override val fieldId: String? = null,
    @Expose @SerializedName("is_mandatory") override val isMandatoryField: Boolean? = false,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") override val borderColor: ColorData? = null,
    var isChecked : Boolean = false
) : FormFieldInterface, TitleInterface, BackgroundColorProvider, BorderColorProvider,
    Serializable
