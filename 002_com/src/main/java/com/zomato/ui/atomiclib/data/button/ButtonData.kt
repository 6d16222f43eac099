/*
 * Holds a button's server-driven setup, filled by Gson from the JSON keys named in each
 * @SerializedName: text, icons, colours, gradients, alignment, click actions, loader and line
 * limit. It is open, so subclasses can add fields, and Serializable, so a whole button can go
 * through Java serialization.
 */
package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.uitracking.TrackingDataProvider
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData
import java.io.Serializable

/**
 * Inherits interaction and tracking contracts, and clickAction and secondaryClickActions override
 * members declared by a parent type.
 */
open class ButtonData : InteractiveBaseSnippetData(), Serializable, TrackingDataProvider {

    @Expose
    @SerializedName("text")
    var text: String? = null

    @Expose
    @SerializedName("subtext")
    var subtext: String? = null

    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("size")
    var size: String? = null

    @Expose
    @SerializedName("font")
    var font: TextSizeData? = null

    @Expose
    @SerializedName("color")
    var color: ColorData? = null

    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData? = null

    @Expose
    @SerializedName("border_color")
    var borderColor: ColorData? = null

    @Expose
    @SerializedName("suffix_icon")
    var suffixIcon: IconData? = null

    @Expose
    @SerializedName("prefix_icon")
    var prefixIcon: IconData? = null

    @Expose
    @SerializedName("prefix_image")
    var prefixImage: ImageData? = null

    /**
     * An int flag compared against BUTTON_ACTION_DISABLED; the default 0 does not equal that
     * value.
     */
    @Expose
    @SerializedName("is_action_disabled")
    var isActionDisabled: Int = 0

    @Expose
    @SerializedName("click_action")
    override var clickAction: ActionItemData? = null

    @Expose
    @SerializedName("underline")
    var underlineData: UnderlineButtonData? = null

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: MutableList<ActionItemData>? = null

    @Expose
    @SerializedName("gradient")
    val gradientColorData: GradientColorData? = null

    @Expose
    @SerializedName("text_gradient")
    val textGradientColorData: GradientColorData? = null

    /**
     * Starts as CENTER, so a button keeps centred alignment unless the JSON gives an "alignment"
     * value.
     */
    @Expose
    @SerializedName("alignment")
    var buttonAlignment: ButtonAlignment? = ButtonAlignment.CENTER

    @Expose
    @SerializedName("is_markdown")
    val isMarkdown: Int? = null

    /**
     * Unlike the fields around them, this and modifiedCharsequence carry no Gson annotations, so
     * they have no JSON key and hold values set by the code using the button.
     */
    var layoutConfig: LayoutConfigData? = null

    var modifiedCharsequence: CharSequence? = null

    @Expose
    @SerializedName("loader_data")
    val loaderData: ProgressBarData? = null

    @Expose
    @SerializedName("number_of_lines")
    var maxLines: Int? = null

    companion object {
        /**
         * The value of isActionDisabled that marks the button's action as disabled.
         */
        const val BUTTON_ACTION_DISABLED = 1
    }
}
