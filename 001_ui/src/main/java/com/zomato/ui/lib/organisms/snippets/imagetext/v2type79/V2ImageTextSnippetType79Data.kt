/*
 * Holds the parsed content and display state of one image-and-text snippet row: title, two
 * subtitles, left and right containers, a right title, buttons, click actions, and colours for the
 * background, selection and borders. Gson fills it from JSON keys such as "title", "subtitle1" and
 * "left_container". The many interfaces it implements let code typed against each interface read,
 * and for `var` properties change, the matching subset of fields without knowing this concrete
 * class. The stepper is not stored here; it is read from the right container when asked for. It is
 * `Serializable`, so every nested type it holds must be serializable too.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.CornerRadiusProvider
import com.zomato.ui.atomiclib.data.interfaces.EditableSubtitle2Interface
import com.zomato.ui.atomiclib.data.interfaces.FormSnippetInputTypeInterface
import com.zomato.ui.atomiclib.data.interfaces.LeftContainerImageInterface
import com.zomato.ui.atomiclib.data.interfaces.ParentIdentifierInterface
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusInterface
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigInterface
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.SelectSnippetInterface
import com.zomato.ui.atomiclib.utils.SnippetPaddingConfigData
import com.zomato.ui.atomiclib.utils.StepperSnippetInterface
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.CollectionItem
import com.zomato.ui.lib.data.GradientBackgroundProvider
import com.zomato.ui.lib.organisms.snippets.helper.BorderColorProvider
import java.io.Serializable

data class V2ImageTextSnippetType79Data(
    @Expose
    @SerializedName("title")
    override var titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    override var subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("left_container")
    override val leftContainer: LeftContainerData? = null,
    @Expose
    @SerializedName("right_container")
    val rightContainer: RightContainerData? = null,
    @Expose
    @SerializedName("right_title")
    val rightTitle: TextData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("snippet_bg_color")
    val snippetBGColor: ColorData? = null,
    @Expose
    @SerializedName(value = "identifier", alternate = ["id"])
    override val id: String? = null,
    @Expose
    @SerializedName("selected_bg_color")
    val selectedBgColor: ColorData? = null,
    @Expose
    @SerializedName("unselected_bg_color")
    val unSelectedBgColor: ColorData? = null,
    @Expose
    @SerializedName("selected_border_color")
    val selectedBorderColor: ColorData? = null,
    @Expose
    @SerializedName("unselected_border_color")
    val unSelectedBorderColor: ColorData? = null,
    @Expose
    @SerializedName("corner_radius")
    override var cornerRadius: Int? = null,
    @Expose
    @SerializedName(value = "stroke_width", alternate = ["border_width"])
    var strokeWidth: Int? = null,
    @Expose
    @SerializedName("is_selected")
    override var isSelected: Boolean? = null,
    @Expose
    @SerializedName("gradient_data")
    override var gradientColorData: GradientColorData? = null,
    @Expose
    @SerializedName("left_button")
    val buttonLeft: ButtonData? = null,
    @Expose
    @SerializedName("border_color")
    override val borderColor: ColorData? = null,
    @Expose
    @SerializedName("should_top_align_right_button")
    var shouldTopAlignRightButton: Boolean? = null,
    @Expose
    @SerializedName("should_bottom_align_right_button")
    var shouldBottomAlignRightButton: Boolean? = null,
    @Expose
    @SerializedName("should_top_align_right_title")
    var shouldTopAlignRightTitle: Boolean? = null,
    @Expose
    @SerializedName("right_button_drawable_padding")
    val rightButtonDrawablePadding: Int? = null,
    var isSelectionDisabled: Boolean? = null,
    var layoutConfigData: LayoutConfigData? = null,
    var shouldShowRightButtonLoader: Boolean? = false,
    @Expose
    @SerializedName("group_id")
    override val groupId: String? = null,
    override var sectionId: Int? = null,
    override var postBody: String? = null,
    @Expose
    @SerializedName("bottom_separator")
    val bottomSeparator: SnippetConfigSeparator? = null,
    @Expose
    @SerializedName("ripple_color")
    val rippleColorData: ColorData? = null,
    override var snippetCornerRadiusData: SnippetCornerRadiusData? = null,
    override var spacingConfigData: SpacingConfigData? = null,
    val leftButtonTopMargin: Int? = null,
    @Expose
    @SerializedName("top_container")
    val topContainerData: TopContainerData? = null,
    var titleTextViewConfigData: LayoutConfigData? = null,
    override var parentId: String? = null,
    override var formSnippetInputType: String? = null,
    @Expose
    @SerializedName("snippet_padding_config")
    var snippetPaddingConfig: SnippetPaddingConfigData? = null,
    @Expose
    @SerializedName("elevation")
    val viewElevation: Int? = null,
    @Expose
    @SerializedName("ignore_default_corner_radius")
    val ignoreDefaultCornerRadius: Boolean? = null,
    var animateSubtitle2TextChange: Boolean? = null
) : InteractiveBaseSnippetData(), Serializable,
    UniversalRvData, CollectionItem, CornerRadiusProvider, SelectSnippetInterface, BackgroundColorProvider,
    ParentIdentifierInterface, EditableSubtitle2Interface, GradientBackgroundProvider,
    BorderColorProvider, StepperSnippetInterface, ButtonLoaderInterface,
    LeftContainerImageInterface, SpacingConfigInterface, SnippetCornerRadiusInterface, FormSnippetInputTypeInterface {

    // Fulfils `StepperSnippetInterface` by delegating to `rightContainer`, so the stepper has one
    // source and no separate copy can drift out of step with it. The result is null when there is
    // no right container or when that container has no stepper.
    override fun getSnippetStepperData(): StepperData? {
        return rightContainer?.stepper
    }
}
