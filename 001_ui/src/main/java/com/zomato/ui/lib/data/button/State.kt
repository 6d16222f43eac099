/*
 * Describes one button state. The title and icon come through the constructor, while the
 * background color, border color, type and click action are mutable properties that Gson fills
 * from their JSON keys.
 */
package com.zomato.ui.lib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.helper.BorderColorProvider

import java.io.Serializable

data class State(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("icon") val icon: IconData? = null
) : BaseTrackingData(), Serializable,
    BackgroundColorProvider, BorderColorProvider {
    /**
     * These overrides implement the two provider interfaces, so code typed against those
     * interfaces reads and sets these same fields.
     */
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null
    @SerializedName("border_color")
    @Expose
    override var borderColor: ColorData? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @Expose
    @SerializedName("click_action")
    var clickAction: ActionItemData? = null
}
