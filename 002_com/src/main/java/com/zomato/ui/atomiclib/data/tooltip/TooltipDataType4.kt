/*
 * Gson model for a tooltip tied to a view id, with a title, radio button items and a bottom
 * button. selectedButtonId is the only var and has no Gson annotations, so code can set the chosen
 * item after parsing.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every field defaults to null, so JSON that lacks any key still builds an instance.
 */
data class TooltipDataType4(
    @Expose
    @SerializedName("view_id")
    val viewId: String? = null,

    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName(value = "radio_button_items")
    val radioButtonItems: List<RadioButtonItems>? = null,

    @Expose
    @SerializedName("button")
    val bottomButton: ButtonData? = null,

    var selectedButtonId: String? = null
) : BaseTooltipData(), Serializable
