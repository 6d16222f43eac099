/*
 * Holds the Gson-mapped title, subtitle and star-icon flag for one text rating item, plus a layout
 * config kept alongside them.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TextRatingItemData(
    @Expose
    @SerializedName("title")
    var title: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @Expose
    @SerializedName("star_icon_visibility")
    var showStarDrawable: Boolean? = false,
    var layoutConfigData: LayoutConfigData? = null
) : Serializable
