/*
 * Serializable, Gson-parsed bottom strip of an alert: a background colour and a title, both
 * mutable and null by default.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class AlertBottomContainer(
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
    @SerializedName("title") @Expose var titleData: TextData? = null
) : Serializable
