/*
 * Holds one rating-block item that Gson reads from JSON. Each field is marked @Expose and read
 * from the key in its @SerializedName. Every field defaults to null, so a missing key leaves that
 * field null. The "subtitle" key maps to a ButtonData, not to text.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.IconInterface
import com.zomato.ui.atomiclib.data.interfaces.TitleInterface
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * Unlike the other fields, titleData is a var, so it can be replaced after parsing. titleData and
 * iconData fulfil TitleInterface and IconInterface.
 */
data class BlockRatingItemData(
        @Expose
        @SerializedName("title")
        override var titleData: TextData? = null,
        @Expose
        @SerializedName("subtitle")
        val subtitleData: ButtonData? = null,
        @Expose
        @SerializedName("icon")
        override val iconData: IconData? = null,
        @Expose
        @SerializedName("container_bg_color")
        val blockColor: ColorData? = null,
        @Expose
        @SerializedName("star_bg_color")
        val starBgColor: ColorData? = null,
        @Expose
        @SerializedName("alignment")
        val alignment: String? = null) : Serializable, IconInterface, TitleInterface
