/*
 * A Gson model for a radio button list item, where each field maps to the JSON key named in its
 * SerializedName. Every property is nullable with a null default, so a missing key leaves that
 * field null. Through its interfaces, generic list, image, title and payload code can read the id,
 * title, subtitle, image and payload without knowing this type. The tracking base class adds
 * shared tracking fields to every instance.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.DescriptiveTitleInterface
import com.zomato.ui.atomiclib.data.interfaces.IdentifierInterface
import com.zomato.ui.atomiclib.data.interfaces.ImageInterface
import com.zomato.ui.atomiclib.data.interfaces.PayloadProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.CollectionItem

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor. Only isDefaultSelected and shouldShowRadioButton are var, so these two can be
 * changed after parsing. Equality and copy come from the data class and cover only these
 * constructor properties.
 */
data class RadioButtonDataType8(
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("subtitle3")
    val subtitle3Data: TextData? = null,
    @Expose
    @SerializedName("tag")
    val tagData: TagData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("top_left_image")
    val topLeftImageData: ImageData? = null,
    @Expose
    @SerializedName("default_selected")
    var isDefaultSelected: Boolean? = null,
    @Expose
    @SerializedName("should_show_radio_button")
    var shouldShowRadioButton: Boolean? = null,
    @Expose
    @SerializedName("rating_snippet")
    val ratingData: RatingSnippetItemData? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("payload")
    override val payload: ActionItemData? = null
) : BaseTrackingData(), DescriptiveTitleInterface, ImageInterface,
    UniversalRvData, IdentifierInterface, CollectionItem, PayloadProvider
