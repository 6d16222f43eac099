/*
 * Describes one image-and-text snippet, most of it filled from JSON by Gson through the keys named
 * in @SerializedName. The fields with no JSON key (bgColor, layoutConfig, spanLayoutConfig,
 * showLoader, snippetCornerRadiusData, spacingConfigData) are plain constructor values, and
 * several are var so they can be changed after parsing. The class implements the shared snippet
 * interfaces, so generic list and rendering code can read its image, overlay, gradient, spacing
 * and corner data through those common types. Each instance also gets its own random id when it is
 * created.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ImageDTInterface
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusInterface
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigInterface
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.GenericCollectionItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.GradientBackgroundProvider
import com.zomato.ui.lib.data.form.FormFieldCheckBoxData
import com.zomato.ui.lib.data.interfaces.OverlayImageInterface
import java.util.UUID

/**
 * Every parameter is nullable or defaulted, so a missing JSON key leaves null, or false for
 * showLoader. snippetBgColor, read from "bg_color", and the overridden bgColor, which has no key,
 * are separate fields. As a data class, equals, hashCode and copy use only these constructor
 * parameters.
 */
data class V2ImageTextSnippetDataType9(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("button") val bottomButton: ButtonData? = null,
    @Expose @SerializedName("checkbox") val checkBoxData: FormFieldCheckBoxData? = null,
    @Expose @SerializedName("bg_color") var snippetBgColor: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("bg_image") val bgImageData: ImageData? = null,
    @Expose @SerializedName("bottom_tag") val bottomTagData: TagData? = null,
    @Expose @SerializedName("image_tag") val imageTagData: TagData? = null,
    @Expose @SerializedName("overlay_image") override val overlayImageData: ImageData? = null,
    @Expose @SerializedName("center_tag") val centerTagData: TagData? = null,
    override var bgColor: ColorData? = null,
    var layoutConfig: LayoutConfigData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    var showLoader: Boolean = false,
    @Expose @SerializedName("bg_gradient") override var gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
    @Expose @SerializedName("title_top_spacing") val titleTopSpacing: Int? = null,
    @Expose @SerializedName("image_top_spacing") val imageTopSpacing: Int? = null,
    @Expose @SerializedName("bottom_spacing") val bottomSpacing: Int? = null,
    override var snippetCornerRadiusData: SnippetCornerRadiusData? = null,
    override var spacingConfigData: SpacingConfigData? = null,
) : BaseSnippetData(),
    ImageDTInterface,
    UniversalRvData,
    GenericCollectionItem,
    OverlayImageInterface,
    GradientBackgroundProvider,
    SpacingConfigInterface,
    SnippetCornerRadiusInterface{

    // A new random id is made for every instance, copy() included. Because it sits outside the
    // constructor, it plays no part in equals or hashCode, so two snippets with identical data
    // compare equal yet carry different ids.
    val snippetUniqueId: String = UUID.randomUUID().toString()
}
