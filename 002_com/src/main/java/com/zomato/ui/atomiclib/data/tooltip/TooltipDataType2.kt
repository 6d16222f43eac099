/*
 * Holds Gson-parsed tooltip content with a title, subtitle, image and icon. The first three
 * override ImageDTInterface properties, so code written against that interface can read them.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ImageDTInterface
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * iconData is declared here rather than in ImageDTInterface, so reading it needs this concrete
 * type.
 */
data class TooltipDataType2(

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("icon")
    @Expose
    val iconData: IconData? = null

) : BaseTooltipData(), ImageDTInterface, Serializable
