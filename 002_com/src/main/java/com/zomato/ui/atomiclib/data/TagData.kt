/*
 * Holds the data for one tag: its texts, colours, gradient, shimmer, icons, image, corners,
 * border, click actions and an optional animation, mostly read from the JSON keys in its
 * annotations. Constructor arguments are not properties themselves. The init block copies each one
 * into the matching JSON-mapped property, so tags built in code and tags parsed from JSON use the
 * same fields.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.CornerRadiusProvider
import com.zomato.ui.atomiclib.data.interfaces.IClickActionHandler
import com.zomato.ui.atomiclib.data.interfaces.IdentifierInterface
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.IRatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SecondaryClickActionsProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.CollectionItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderProvider
import java.io.Serializable

open class TagData(
    tagText: TextData? = null,
    tagSubtitleText: TextData? = null,
    tagColorData: ColorData? = null,
    borderColor: ColorData? = null,
    tagColor: String? = null,
    tagSize: String? = null,
    gradientColorData: GradientColorData? = null,
    shimmerData: ShimmerData? = null,
    alignment: String? = null,
    prefixImage: ImageData? = null,
    cornerRadius: Int? = null,
    cornerConfig: CornerConfig? = null
) : BaseTrackingData(),
    UniversalRvData,
    Serializable,
    IRatingSnippetItemData,
    IClickActionHandler,
    CornerRadiusProvider, IdentifierInterface, CollectionItem, SecondaryClickActionsProvider, BorderProvider {

    /**
     * Gson fills this from either the "size" key or the "type" key, so payloads using either name
     * set the same field.
     */
    @Expose
    @SerializedName(value = "size", alternate = ["type"])
    var tagSize: String? = null

    @SerializedName("tag_type")
    @Expose
    var tagType: String? = null

    @SerializedName("prefix_icon")
    @Expose
    var prefixIcon: IconData? = null

    @SerializedName("suffix_icon")
    @Expose
    var suffixIcon: IconData? = null

    @SerializedName("markdown")
    @Expose
    var markdown: Boolean? = null

    @SerializedName("title")
    @Expose
    var tagText: TextData? = null

    @SerializedName("subtitle")
    @Expose
    var subtitle: TextData? = null

    @Expose
    @SerializedName("bg_color")
    var tagColorData: ColorData? = null

    @Expose
    @SerializedName("border_color")
    var borderColor: ColorData? = null

    @Expose
    @SerializedName("shadow_color")
    var shadowColor: ColorData? = null

    /**
     * This starts at 0.0 rather than null, and init never touches it, so it stays 0.0 unless the
     * payload sets "transparency".
     */
    @Expose
    @SerializedName("transparency")
    var transparency: Double? = 0.0

    @Expose
    @SerializedName("gradient")
    var gradientColorData: GradientColorData? = null

    @Expose
    @SerializedName("shimmer")
    var shimmerData: ShimmerData? = null

    /**
     * Unlike the fields around it, this has no Gson annotations; only init stores the
     * constructor's tagColor argument here.
     */
    var tagColor: String? = null

    /**
     * Defaults to false and is never set by the constructor or init.
     */
    var shouldUnderline: Boolean? = false

    /**
     * Overrides a member of one of the implemented interfaces, as cornerRadius,
     * secondaryClickActions, id and border below also do.
     */
    @Expose
    @SerializedName("click_action")
    override var clickAction: ActionItemData? = null

    @Expose
    @SerializedName("alignment")
    var alignment: String? = null

    @Expose
    @SerializedName("image")
    var image: ImageData? = null

    @Expose
    @SerializedName("corner_radius")
    override var cornerRadius: Int? = null

    @Expose
    @SerializedName("secondary_click_actions")
    override var secondaryClickActions: List<ActionItemData>? = null

    /**
     * A val with a null initialiser that neither the constructor nor init assigns.
     */
    @Expose
    @SerializedName("id")
    override val id: String? = null

    @Expose
    @SerializedName("border_data")
    override var border: Border? = null

    @SerializedName("animation")
    @Expose
    var tagAnimationData: TagAnimationData? = null

    @SerializedName("corner_config")
    @Expose
    var cornerConfig: CornerConfig? = null

    /**
     * Runs after the property initialisers above, so these assignments replace their defaults with
     * the constructor arguments; a tag built with no arguments keeps every field at its default.
     */
    init {
        this.tagText = tagText
        this.subtitle = tagSubtitleText
        this.tagColorData = tagColorData
        this.borderColor = borderColor
        this.tagColor = tagColor
        this.tagSize = tagSize
        this.gradientColorData = gradientColorData
        this.shimmerData = shimmerData
        this.alignment = alignment
        // The prefixImage argument feeds image (JSON key "image"), not prefixIcon.
        this.image = prefixImage
        this.cornerRadius = cornerRadius
        this.cornerConfig = cornerConfig
    }
}
