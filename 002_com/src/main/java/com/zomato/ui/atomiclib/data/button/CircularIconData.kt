/*
 * Describes a circular icon read by Gson: the raw icon code, type, size, colours and click action,
 * plus explicitStrokeWidth and id, which have no JSON key. It also carries base tracking data.
 */
package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.parseIconFont
import java.io.Serializable

data class CircularIconData(
    @Expose
    @SerializedName("code")
    private val _code: String? = null,

    @Expose
    @SerializedName("type")
    var type: String? = null,

    @Expose
    @SerializedName("size")
    var size: String? = null,

    @Expose
    @SerializedName("color")
    var color: ColorData? = null,

    @Expose
    @SerializedName("border_color")
    var borderColor: ColorData? = null,

    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData? = null,

    @Expose
    @SerializedName("click_action")
    var clickAction: ActionItemData? = null,

    var explicitStrokeWidth: Int? = null,

    var id: Int? = null

) : BaseTrackingData(), Serializable {
    /**
     * Worked out on each read by passing the raw code through parseIconFont, so callers get the
     * parsed form while _code stays private.
     */
    val code: String? get() {
        return parseIconFont(_code)
    }
}
