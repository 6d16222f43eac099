/*
 * Maps a tag rating from JSON: title, subtitle, background and border colours, a right icon, a
 * size string and an underline flag. Through DescriptiveTitleInterface and IconInterface, generic
 * code can read its text and icon without knowing this type.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.DescriptiveTitleInterface
import com.zomato.ui.atomiclib.data.interfaces.IconInterface
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class V2TagRatingData : DescriptiveTitleInterface,
    IconInterface, Serializable {

    @Expose
    @SerializedName("subtitle")
    override var subtitleData: TextData? = null

    @Expose
    @SerializedName("title")
    override var titleData: TextData? = null

    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData? = null

    @Expose
    @SerializedName("border_color")
    var borderColor: ColorData? = null

    /**
     * The JSON key is right_icon, but the property is exposed as the interface's iconData.
     */
    @Expose
    @SerializedName("right_icon")
    override var iconData: IconData? = null

    /**
     * The size is kept as a raw string and is not checked here.
     */
    @Expose
    @SerializedName("size")
    var tagSize: String? = null

    @Expose
    @SerializedName("show_underline")
    var showUnderline: Boolean? = null
}
