/*
 * Holds the parsed content of one image-and-text snippet: an image, a top-left image, a title, a
 * subtitle, a rating, a button, click actions, a border and a background colour. Gson fills the
 * annotated fields from the JSON keys named in their annotations, so missing keys leave those
 * fields null. The implemented interfaces let shared list code treat this object as a generic
 * recycler item and read its image, text, border, colour, spacing, parent and shadow settings.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type27

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.DescriptiveTitleInterface
import com.zomato.ui.atomiclib.data.interfaces.ImageInterface
import com.zomato.ui.atomiclib.data.interfaces.ParentIdentifierInterface
import com.zomato.ui.atomiclib.data.interfaces.ShadowDecorationInterface
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.CollectionItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderProvider

/**
 * Kotlin callers must always pass id and bgColor, because neither has a default. The fields
 * parentId, spacingConfiguration and shouldAddShadow have no SerializedName, so no JSON key above
 * maps to them. Because this is a data class, equals and hashCode cover the mutable border,
 * bgColor, parentId, spacingConfiguration and shouldAddShadow fields too. Changing any of them
 * changes the hash of an item already stored in a hash-based collection.
 */
data class ImageTextSnippetDataType27(

  @SerializedName("id")
  @Expose override val id: String?,

  @SerializedName("image")
  @Expose override val imageData: ImageData? = null,

  @SerializedName("top_left_image")
  @Expose val topLeftImageData: ImageData? = null,

  @SerializedName("click_action")
  @Expose override val clickAction: ActionItemData? = null,

  @SerializedName("subtitle1")
  @Expose override val subtitleData: TextData? = null,

  @SerializedName("title")
  @Expose override val titleData: TextData? = null,

  @SerializedName("rating_snippet")
  @Expose val ratingData: RatingSnippetItemData? = null,

  @SerializedName("button")
  @Expose val buttonData: ButtonData? = null,

  @SerializedName("border")
  @Expose
  override var border: Border? = null,

  @SerializedName("secondary_click_actions")
  @Expose override val secondaryClickActions: List<ActionItemData>? = null,

  @SerializedName("bg_color")
  @Expose
  override var bgColor: ColorData?,

  override var parentId: String? = null,

  override var spacingConfiguration: SpacingConfiguration? = null,

  override var shouldAddShadow: Boolean? = null

) : InteractiveBaseSnippetData(), UniversalRvData, ImageInterface, DescriptiveTitleInterface, CollectionItem,
  BorderProvider, BackgroundColorProvider, ParentIdentifierInterface, SpacingConfigurationHolder,
  ShadowDecorationInterface
