/*
 * Models a server-sent toast of the second kind, read from JSON by Gson through the
 * @SerializedName keys, with title, subtitle, button, two icons, image, border and a click action.
 * Through its interfaces it also acts as an action payload, a background color holder and a layout
 * config holder. Display time and placement arrive as plain strings (ttl, position) and context as
 * an int, matching the constants in ToastType2Duration, ToastType2Position and ToastType2Context.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.LayoutConfigDataHolder
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class ToastType2ActionData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,
    @SerializedName("icon")
    @Expose
    val iconData: IconData? = null,
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,
    @SerializedName("ttl")
    @Expose
    val ttl: String? = null,
    @SerializedName("position")
    @Expose
    val position: String? = null,
    @SerializedName("icon2")
    @Expose
    val iconData2: IconData? = null,
    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null,
    @SerializedName("underlined_text")
    @Expose
    val underlinedText: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("context")
    @Expose
    var context: Int = 0,
    @SerializedName("border")
    @Expose
    val border: Border? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    @SerializedName("max_impression_count")
    @Expose
    val maxImpressionCount: Int? = null,
    var impressionsTillNow: Int? = 0
) : BaseTrackingData(), ActionData, BackgroundColorProvider, LayoutConfigDataHolder
