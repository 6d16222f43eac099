/*
 * Holds the Gson-parsed data for a type 37 image-text snippet: texts, images, a right button, a
 * click action, colors, borders and spacing. JSON keys map to properties through @SerializedName,
 * so Kotlin names can differ from keys. For example, bg_color fills snippetBg, not the bgColor
 * override. Overridden properties expose the same values through the shared snippet interfaces, so
 * generic rendering code can read them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type37

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.IdentifierInterface
import com.zomato.ui.atomiclib.data.interfaces.ImageTextInterface
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusInterface
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigInterface
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.GenericCollectionItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

data class V2ImageTextSnippetDataType37(

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData? = null,

    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null,

    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,

    @SerializedName("bg_color")
    @Expose
    val snippetBg: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    var borderColor: ColorData? = null,

    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Float? = null,

    @SerializedName("subtitle_tail_text_color")
    @Expose
    var subtitleTailTextColor: ColorData? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null,

    override var bgColor: ColorData? = null,

    @SerializedName("gradient")
    @Expose
    val gradientColorData: GradientColorData? = null,

    @SerializedName("border")
    @Expose
    override var border: Border? = null,

    var additionalTruncatePadding: Float = 0f,

    @SerializedName("id")
    @Expose
    override val id: String? = null,

    @SerializedName("stroke_width")
    @Expose
    val strokeWidth: Int? = null,

    override var snippetCornerRadiusData: SnippetCornerRadiusData? = null,

    @SerializedName("spacing_config")
    @Expose
    override var spacingConfigData: SpacingConfigData? = null,

    ) : BaseSnippetData(),
    GenericCollectionItem,
    ImageTextInterface,
    UniversalRvData,
    IdentifierInterface,
    SpacingConfigInterface,
    SnippetCornerRadiusInterface
