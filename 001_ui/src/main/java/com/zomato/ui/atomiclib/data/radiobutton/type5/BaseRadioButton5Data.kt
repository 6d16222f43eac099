/*
 * Holds a type-5 radio button as plain data read from JSON. Each annotated constructor property
 * binds to the snake_case key named in its @SerializedName. The class adds no behaviour of its
 * own. Its overridden properties satisfy the listed interfaces, so generic list, image, tag, title
 * and background code can read the item without knowing its concrete type.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.DescriptiveTitleInterface
import com.zomato.ui.atomiclib.data.interfaces.IdentifierInterface
import com.zomato.ui.atomiclib.data.interfaces.ImageInterface
import com.zomato.ui.atomiclib.data.interfaces.ParentIdentifierInterface
import com.zomato.ui.atomiclib.data.interfaces.TagInterface
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.CollectionItem

open class BaseRadioButton5Data(
    @Expose
    @SerializedName("id")
    override var id: String? = null,

    @Expose
    @SerializedName("value")
    open val value: String? = null,

    @Expose
    @SerializedName("submit_actions")
    open val submitActions: List<ActionItemData>? = null,

    @Expose
    @SerializedName("meta_data")
    open val metaData: Map<String, String>? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("tag")
    override val tagData: TagData? = null,

    @Expose
    @SerializedName("top_tags")
    open val topTagsData: List<TagData>? = null,

    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName("subtitle_2")
    open val subtitle2Data: TextData? = null,

    @Expose
    @SerializedName("button")
    open val buttonData: ButtonData? = null,

    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,

    @Expose
    @SerializedName("stepper")
    open val stepper: StepperData? = null,

    @Expose
    @SerializedName("default_selected")
    open var isDefaultSelected: Boolean? = null,

    @Expose
    @SerializedName("selected_border_color")
    open var selectedBorderColor: ColorData? = null,

    @Expose
    @SerializedName("post_body")
    open val postBody: String? = null,

    @Expose
    @SerializedName("right_title")
    open val rightTitle: TextData? = null,

    @Expose
    @SerializedName("icon_color")
    open val iconColor: ColorData? = null,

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
    @SerializedName("bottom_right_title")
    open val bottomRightTitle: TextData? = null,

    @Expose
    @SerializedName("elevation")
    open var elevation: Float? = null,

    override var parentId: String? = null

) : InteractiveBaseSnippetData(),
    DescriptiveTitleInterface,
    IdentifierInterface,
    ParentIdentifierInterface,
    ImageInterface,
    CollectionItem,
    UniversalRvData,
    BackgroundColorProvider,
    TagInterface
