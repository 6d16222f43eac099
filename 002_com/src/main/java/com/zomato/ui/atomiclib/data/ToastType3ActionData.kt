/*
 * Models a simpler toast holding only a title, a background color and a ttl string, each read from
 * JSON by Gson and null when absent. It doubles as an action payload and a background color
 * provider.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class ToastType3ActionData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("ttl")
    @Expose
    val ttl: String? = null
) : BaseTrackingData(), ActionData, BackgroundColorProvider
