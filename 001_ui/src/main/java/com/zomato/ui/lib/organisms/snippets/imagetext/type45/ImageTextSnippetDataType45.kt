/*
 * Holds the server-sent model for the type 45 image-text snippet, filled by Gson from the JSON
 * keys named in the annotations. Besides image, texts, icon and click action, it implements
 * several shared UI interfaces that cover background, border, corners, margins, elevation,
 * gradient, spacing, span layout, parent id and shadow.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type45

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ParentIdentifierInterface
import com.zomato.ui.atomiclib.data.interfaces.SecondarySubTitleInterface
import com.zomato.ui.atomiclib.data.interfaces.ShadowDecorationInterface
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.GenericCollectionItem
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.ContainerViewProvider

class ImageTextSnippetDataType45(
    @Expose
    @SerializedName("id")
    override val id: String?,
    @Expose
    @SerializedName("image")
    val imageData: ImageData?,
    @SerializedName("title")
    @Expose
    override var titleData: TextData?,
    @SerializedName("subtitle1")
    @Expose
    override var subtitleData: TextData?,
    @SerializedName("subtitle2")
    @Expose
    override var secondarySubtitleData: TextData?,
    @SerializedName("icon")
    @Expose
    var iconData: IconData?,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData?,
    @Expose
    @SerializedName("border_color")
    override val borderColor: ColorData?,
    @Expose
    @SerializedName("corners")
    override var cornerRadiusModel: CornerRadiusData?,
    @Expose
    @SerializedName("show_margin")
    override var shouldShowMargin: Boolean?,
    @Expose
    @SerializedName("elevation")
    override var hasElevation: Boolean?,
    @Expose
    @SerializedName("gradient")
    override val gradientColorData: GradientColorData?,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var cornerRadius: Int?,

    override var parentId: String? = null,

    override var spacingConfiguration: SpacingConfiguration? = null,

    override var shouldAddShadow: Boolean? = null

) : InteractiveBaseSnippetData(), UniversalRvData, GenericCollectionItem, SecondarySubTitleInterface, ContainerViewProvider,
    SpacingConfigurationHolder, ParentIdentifierInterface, ShadowDecorationInterface {

}
