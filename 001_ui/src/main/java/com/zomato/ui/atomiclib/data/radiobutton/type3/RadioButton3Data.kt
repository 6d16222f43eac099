/*
 * Holds one list item's data as Gson parses it from JSON. Each constructor property is bound to a
 * snake_case key through @SerializedName and marked with @Expose. It extends
 * InteractiveBaseSnippetData and implements the listed interfaces, so code written against those
 * interfaces can read the id, title, tag, image, click actions, payload and post body without
 * knowing this class. The default-selected flag, selected border colour, background colour and
 * elevation are var, so they can change after parsing; the rest are fixed once built.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.DefaultSelectableInterface
import com.zomato.ui.atomiclib.data.interfaces.DescriptiveTitleInterface
import com.zomato.ui.atomiclib.data.interfaces.IdentifierInterface
import com.zomato.ui.atomiclib.data.interfaces.ImageInterface
import com.zomato.ui.atomiclib.data.interfaces.PayloadProvider
import com.zomato.ui.atomiclib.data.interfaces.PostBodyInterface
import com.zomato.ui.atomiclib.data.interfaces.TagInterface
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.CollectionItem

/**
 * Every parameter is nullable and defaults to null, so Kotlin also emits a no-argument
 * constructor, and a key missing from the JSON leaves its property null instead of failing. As a
 * data class, equals, hashCode and copy() cover all seventeen constructor properties, including
 * the mutable ones, but nothing declared in the superclass.
 */
data class RadioButton3Data(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("tag") override val tagData: TagData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("default_selected") override var isDefaultSelected: Boolean? = null,
    @Expose @SerializedName("selected_border_color") var selectedBorderColor: ColorData? = null,
    @Expose @SerializedName("post_body") override val postBody: String? = null,
    @Expose @SerializedName("right_title") val rightTitle: TextData? = null,
    @Expose @SerializedName("icon_color") val iconColor: ColorData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("bottom_right_title") val bottomRightTitle: TextData? = null,
    @Expose @SerializedName("elevation") var elevation: Float? = null,
    @Expose @SerializedName("payload") override val payload: ActionItemData? = null,
) : InteractiveBaseSnippetData(), IdentifierInterface, DescriptiveTitleInterface, ImageInterface, CollectionItem,
    UniversalRvData, BackgroundColorProvider, TagInterface, PayloadProvider, PostBodyInterface,
    DefaultSelectableInterface
