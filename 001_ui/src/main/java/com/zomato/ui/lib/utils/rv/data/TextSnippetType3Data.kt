/*
 * Describes one text snippet for a recycler list: a title, vertical subtitles, a tap action, a
 * right icon, secondary actions, colors, corner radius and id. Properties tagged with
 * @SerializedName are read from the matching JSON keys. The untagged ones are mutable, have no
 * JSON key, and hold layout, spacing, border and corner-radius settings set after construction.
 * Overriding properties fulfil the implemented interfaces, so list and decoration code can read
 * id, background color, spacing and secondary actions without knowing this type.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.IdentifierInterface
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusInterface
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigInterface
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SecondaryClickActionsProvider
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SingleItem
import com.zomato.ui.lib.organisms.snippets.helper.BorderDecoration
import java.io.Serializable

/**
 * Every parameter defaults to null, so a missing JSON key leaves a null. As a data class, equals,
 * hashCode and copy cover every constructor property, including the var ones, so changing bgColor
 * or spacing after adding the object to a hash-based set changes its hash. Only bgColor serves
 * BackgroundColorProvider; snippetBgColor and the integer cornerRadius are not linked to that
 * interface or to snippetCornerRadiusData here.
 */
data class TextSnippetType3Data(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("vertical_subtitles") val verticalSubtitles: List<TextData>? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
    @Expose
    @SerializedName(value = "secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName(value = "bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName(value = "corner_radius") var cornerRadius: Int? = null,
    @Expose @SerializedName(value = "snippet_bg_color") val snippetBgColor: ColorData? = null,
    @Expose @SerializedName("id") override val id: String? = null,
    var snippetBorderData: Border? = null,
    var componentId: String? = null,
    var layoutConfigData: LayoutConfigData? = null,
    var verticalSubtitleContainerLayoutConfigData: LayoutConfigData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var borderMarginConfiguration: BorderDecoration.BorderMarginLookup? = null,
    override var spacingConfigData: SpacingConfigData? = null,
    override var snippetCornerRadiusData: SnippetCornerRadiusData? = null

) : BaseSnippetData(), UniversalRvData, SingleItem, Serializable, BackgroundColorProvider,
    BorderDecoration.BorderMarginConfigHolder, SpacingConfigurationHolder, SpacingConfigInterface,
    SnippetCornerRadiusInterface, IdentifierInterface, SecondaryClickActionsProvider
