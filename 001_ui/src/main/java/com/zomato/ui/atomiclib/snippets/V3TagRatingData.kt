/*
 * Maps a tag rating from JSON with the same title, subtitle, colours, right icon, size and
 * underline fields as V2TagRatingData, plus a corner radius. Its text and icon are readable
 * through DescriptiveTitleInterface and IconInterface.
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

class V3TagRatingData : DescriptiveTitleInterface,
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

    @Expose
    @SerializedName("right_icon")
    override var iconData: IconData? = null

    @Expose
    @SerializedName("size")
    var tagSize: String? = null

    @Expose
    @SerializedName("show_underline")
    var showUnderline: Boolean? = null

    /**
     * Its setter is private, so only this class or Gson, which writes fields by reflection, can
     * set it; other code can only read it, and null means the JSON did not supply it.
     */
    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Int? = null
        private set
}
