package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.TitleInterface
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * BottomContainerData is a snippet data model which holds the styling parameters
 * of the bottom container of the snippet. It consists of the title data and the container
 * color.
 */

data class BottomContainerData(
    @Expose
    @SerializedName("bg_color")
    val bgColorData: ColorData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null
) : Serializable, TitleInterface
