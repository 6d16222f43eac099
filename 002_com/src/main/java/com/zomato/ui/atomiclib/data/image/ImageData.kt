/*
 * Gson model for one image to render: its url or inline encoded data, size and aspect ratio,
 * colours, border, overlays, animations, filter, scale mode, load-stage actions and theme
 * variants. Gson fills the constructor and body properties from the keys named in their
 * annotations. Properties absent from the JSON keep their defaults, mostly null. Callers that
 * support theming read themedImageData rather than this object, so a usable theme variant takes
 * its place.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.ThemedConfigData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BaseInterface
import com.zomato.ui.atomiclib.data.interfaces.DimensionInterface
import com.zomato.ui.atomiclib.data.interfaces.IClickActionHandler
import com.zomato.ui.atomiclib.data.interfaces.PlaceHolderInterface
import com.zomato.ui.atomiclib.data.interfaces.ThemedDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.ToolTipProvider
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ContentDescriptionProvider
import java.io.Serializable

/**
 * Mutable vars such as url, size, animationData, filter, cacheKey and encodedData can be changed
 * after parsing. shouldExpand and isExpanded are nullable but default to false. encodedData
 * accepts either the "encoded_data" or the "data" key.
 */
open class ImageData(
    @SerializedName("url") @Expose var url: String,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("aspect_ratio") @Expose var aspectRatio: Float? = null,
    @SerializedName("height") @Expose var height: Int? = null,
    @SerializedName("width") @Expose var width: Int? = null,
    @SerializedName("bg_color_hex") @Expose val backgroundColorHex: String? = null,
    @SerializedName("animation") @Expose var animationData: AnimationData? = null,
    @Expose @SerializedName("type") val type: ImageType? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("accessibility_text") @Expose override val contentDescription: AccessibilityVoiceOverData? = null,
    @SerializedName("border") @Expose val border: Border? = null,
    @SerializedName("overlay_icon") @Expose val overlayIcon: IconData? = null,
    @SerializedName("overlay_text_data") @Expose val overlayText: TextData? = null,
    @SerializedName("placeholder_color") @Expose override val placeHolderColor: ColorData? = null,
    @SerializedName("should_expand") @Expose var shouldExpand: Boolean? = false,
    @SerializedName("is_expanded") @Expose var isExpanded: Boolean? = false,
    @SerializedName("leading_offset") @Expose val imageLeadingOffset: Int? = null,
    @SerializedName("filter") @Expose var imageFilter: ImageFilter? = null,
    @Expose @SerializedName("scale_mode") val scaleType: ScaleType? = null,
    @Expose @SerializedName("overlay_animation") val overlayAnimation: AnimationData? = null,
    @Expose @SerializedName("container_animations") val containerAnimation: List<ContainerAnimationData>? = null,
    @Expose @SerializedName("cache_key") var cacheKey: String? = null,
    @Expose @SerializedName(value = "encoded_data", alternate = ["data"]) var encodedData: String? = null,
    @Expose @SerializedName("transparency") val transparency: Float? = null,
    @Expose @SerializedName("scale_factor") val scaleFactor: Float? = null,
    @Expose @SerializedName("cross_fade_config") val crossFadeConfig: CrossFadeConfig? = null,

    @Expose @SerializedName("loading_state_actions") val loadingStateActions: ImageLoadingStateActions? = null,
    @Expose @SerializedName("theme_config") override val themedConfig: List<ThemedConfigData>? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
    @Expose @SerializedName("accessibility_info") var contentDescriptionProvider: AccessibilityVoiceOverData? = null,
) : BaseTrackingData(), BaseInterface, Serializable, ContentDescriptionProvider, IClickActionHandler, PlaceHolderInterface, ToolTipProvider, ThemedDataProvider {



    // Body property with no constructor parameter, so only Gson can set it through reflection;
    // objects built through a constructor keep null here and in the three properties below.
    @SerializedName("gradient")
    @Expose
    val gradient: GradientColorData? = null

    @SerializedName("tooltip")
    @Expose
    override val toolTipDataContainer: ZTooltipDataContainer? = null

    @SerializedName("trailing_offset")
    @Expose
    val imageTrailingOffset: Int? = null

    @SerializedName("offset_ratio")
    @Expose
    val imageOffsetRatio: ImageOffsetRatio? = null

    // Unlike the other properties, it has no @Expose, so a Gson instance that reads only exposed
    // fields leaves it null until code assigns it.
    var imageDimensionInterface: DimensionInterface? = null

    // Builds an image from a url alone, with bgColor null and every other property at its default.
    constructor(text: String) : this(text, null)

    // The themed variant is used only when it carries an image url or an animation url
    val themedImageData: ImageData get() {
        // Falls back to this object when there is no theme config, the themed data is not an
        // ImageData, or the variant is rejected below.
        var data = this
        (getThemedDataFromConfig()?.themedData as? ImageData)?.let {
            // For example, a themed variant with url "" and animation url null is rejected, and
            // this object is returned; with url "a" it is used.
            if (it.url.isBlank() && it.animationData?.url.isNullOrBlank()) {
                return@let null
            } else {
                it
            }
        }?.let {
            data = it
        }
        return data
    }
}
