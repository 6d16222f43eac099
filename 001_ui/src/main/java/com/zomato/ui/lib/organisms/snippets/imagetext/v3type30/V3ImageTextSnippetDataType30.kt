/*
 * Holds the data for one image-and-text snippet, filled by Gson. Each annotated constructor
 * parameter takes the JSON value found under its key. The implemented interfaces let generic list
 * code read the overridden properties, such as id, title, click action, background, spacing,
 * shadow, span layout and rating, without knowing this concrete type. Almost every field is
 * nullable, so whatever draws this snippet must cope with any subset of containers, texts,
 * buttons, stepper, separator and ratings being absent.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ParentIdentifierInterface
import com.zomato.ui.atomiclib.data.interfaces.ShadowDecorationInterface
import com.zomato.ui.atomiclib.data.interfaces.TitleInterface
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.snippets.radiobutton.RatingSnippetItemInterface
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.CollectionItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigProvider
import com.zomato.ui.lib.data.GradientBackgroundProvider

data class V3ImageTextSnippetDataType30(
    @SerializedName("id")
    @Expose
    override var id: String?,
    @SerializedName("left_container")
    @Expose
    val leftContainerData: LeftContainerData? = null,
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,
    @SerializedName("rating_snippet")
    @Expose
    val ratingSnippetData: RatingSnippetItemData? = null,
    @SerializedName("right_rating_snippet")
    @Expose
    override val ratingData: RatingSnippetItemData? = null,
    @SerializedName("title")
    @Expose
    override var titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1Data: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData? = null,
    @SerializedName("subtitle4")
    @Expose
    val subtitle4Data: TextData? = null,
    @SerializedName("subtitle5")
    @Expose
    val subtitle5Data: TextData? = null,
    @SerializedName("subtitle6")
    @Expose
    val subtitle6Data: TextData? = null,
    @SerializedName("stepper")
    @Expose
    val stepperData: StepperData? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,
    @SerializedName("left_button")
    @Expose
    val leftButton: ButtonData? = null,
    @SerializedName("separator")
    @Expose
    val separatorData: SnippetConfigSeparator? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("is_inactive")
    @Expose
    val isInactive: Boolean? = null,
    @SerializedName("border")
    @Expose
    val snippetBorder: Border? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData?,
    @SerializedName("bg_gradient")
    @Expose
    override var gradientColorData: GradientColorData? = null,
    @SerializedName("vertical_content_alignment")
    @Expose
    val verticalContentAlignment: VerticalContentAlignment? = VerticalContentAlignment.TOP,
    override val secondaryClickActions: List<ActionItemData>?,
    override var parentId: String? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var shouldAddShadow: Boolean? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null

) : InteractiveBaseSnippetData(),
    SpanLayoutConfigProvider,
    UniversalRvData,
    TitleInterface,
    CollectionItem,
    ParentIdentifierInterface,
    BackgroundColorProvider,
    SpacingConfigurationHolder,
    ShadowDecorationInterface,
    GradientBackgroundProvider,
    RatingSnippetItemInterface
