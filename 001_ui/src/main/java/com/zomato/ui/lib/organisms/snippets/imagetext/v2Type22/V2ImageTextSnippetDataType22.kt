/*
 * Holds the content of one image-and-text snippet, with each annotated property filled from the
 * JSON key named in its SerializedName. It also implements the shared icon, tag, image, subtitle
 * and span-layout interfaces, so code that only knows those interfaces can read the same values.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.IconInterface
import com.zomato.ui.atomiclib.data.interfaces.ImageInterface
import com.zomato.ui.atomiclib.data.interfaces.Subtitle5Interface
import com.zomato.ui.atomiclib.data.interfaces.TagInterface
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.CollectionItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigProvider
import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * Every property defaults to null, so a key missing from the JSON leaves its property null and
 * readers must handle that. The single top-left tag is read from top_left_tag, apart from the tags
 * list. spanLayoutConfig has no Gson annotations and is a var, so it can be assigned in code after
 * parsing. As a constructor property, it still counts in equals, hashCode and copy.
 */
data class V2ImageTextSnippetDataType22(
    @SerializedName("icon")
    @Expose
    override val iconData: IconData? = null,
    @SerializedName("top_left_tag")
    @Expose
    override val tagData: TagData? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    override val subtitle3Data: TextData? = null,
    @SerializedName("subtitle4")
    @Expose
    override val subtitle4Data: TextData? = null,
    @SerializedName("subtitle5")
    @Expose
    override val subtitle5Data: TextData? = null,
    @SerializedName("top_right_toggle_button")
    @Expose
    val toggleButtonData: ToggleButtonData? = null,
    @SerializedName("gradient")
    @Expose
    val gradientData: GradientColorData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("tags")
    @Expose
    val tags: List<TagData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : BaseSnippetData(), UniversalRvData, CollectionItem, ImageInterface, Subtitle5Interface, SpanLayoutConfigProvider, IconInterface, TagInterface
