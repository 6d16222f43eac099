/*
 * Describes a snack bar that Gson reads from JSON: title text, a view id, an optional right
 * button, a background color and a corner radius. It is Serializable, and it exposes its title and
 * color through shared interfaces.
 */
package com.zomato.ui.atomiclib.data.snackbar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleInterface
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Gson matches the background key exactly as "bg_Color", with a capital C; every field defaults to
 * null.
 */
data class ZSnackBarData(

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("view_id")
    @Expose
    val viewId: String? = null,

    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,

    @SerializedName("bg_Color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Float? = null

) : BaseTrackingData(), Serializable, TitleInterface, BackgroundColorProvider
