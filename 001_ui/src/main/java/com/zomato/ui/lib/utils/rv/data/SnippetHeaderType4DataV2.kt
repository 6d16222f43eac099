/*
 * Holds the data for a header row with a title, a subtitle, optional left and right images and
 * separators, which Gson fills from JSON by the serialized names. It also implements many list,
 * background, border, spacing and animation interfaces, so shared list and rendering code can read
 * and adjust one object through whichever role it needs.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.AnimationConfig
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.DynamicSnippetAnimationInterface
import com.zomato.ui.atomiclib.data.interfaces.HeaderTitleSubtitleInterface
import com.zomato.ui.atomiclib.data.interfaces.IdentifierInterface
import com.zomato.ui.atomiclib.data.interfaces.MetadataHeaderInterface
import com.zomato.ui.atomiclib.data.interfaces.SnippetDimension
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigInterface
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.CollectionItem
import com.zomato.ui.lib.data.GradientBackgroundProvider
import com.zomato.ui.lib.organisms.snippets.helper.BorderColorProvider

data class SnippetHeaderType4DataV2(
    @SerializedName("title") @Expose override val title: TextData? = null,
    @SerializedName("should_show_separator") @Expose
    val shouldShowSeparator: Boolean? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("subtitle1") @Expose override val subtitle: TextData? = null,
    @SerializedName("id") @Expose override var id: String? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    var layoutConfigData: LayoutConfigData? = null,
    @SerializedName("separator_color") @Expose
    var separatorColor: ColorData? = null,
    @SerializedName("separator_gradient") @Expose
    var separatorGradient: GradientColorData? = null,
    @SerializedName("bg_gradient") @Expose
    override var gradientColorData: GradientColorData? = null,
    @SerializedName("border_color") @Expose
    override var borderColor: ColorData? = null,
    @SerializedName("should_hide_left_separator") @Expose val shouldHideLeftSeparator: Boolean? = null,
    @SerializedName("should_hide_right_separator") @Expose val shouldHideRightSeparator: Boolean? = null,
    @SerializedName("right_image") @Expose
    val rightImage: ImageData? = null,
    @SerializedName("left_image") @Expose
    val leftImage: ImageData? = null,
    var snippetBgColor: ColorData? = null,
    override var noOfItemsPerScreen: Float? = null,
    override var height: Int = Int.MIN_VALUE,
    @SerializedName("should_animate") @Expose override var shouldAnimate: Boolean? = null,
    override var spacingConfigData: SpacingConfigData? = null,
    @SerializedName("animation_config") @Expose
    override var animationConfig: AnimationConfig? = null
) : InteractiveBaseSnippetData(),
UniversalRvData, IdentifierInterface, CollectionItem,
    BackgroundColorProvider, GradientBackgroundProvider, SnippetDimension,
    BorderColorProvider, HeaderTitleSubtitleInterface,
    MetadataHeaderInterface, SpacingConfigInterface, DynamicSnippetAnimationInterface {

    // Declared in the body rather than the constructor, so the data class equals, hashCode,
    // toString and copy ignore it, and a copy starts with null here. It has no serialized name, so
    // JSON never fills it.
    override var metaHeaderdata: Any? = null
}
