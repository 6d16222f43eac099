/*
 * Carries the data for one list snippet: a list of container items, an optional button, an id,
 * colours and a corner radius, all read by Gson from the annotated JSON keys. The remaining
 * constructor fields carry no Gson annotations and are mutable, so client code can fill or change
 * them after the object is built.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.IdentifierInterface
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusInterface
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigInterface
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Only spacingConfigData gets a non-null default, a fresh SpacingConfigData, so it is never null
 * unless set so. Being a data class, equals and hashCode cover every constructor field, including
 * the mutable ones, so updating finalSelectionMap also changes equality.
 */
data class ZMultiSelectDropdownCheckboxSnippetData(

    @SerializedName("items")
    @Expose
    val items: List<ZMultiSelectDropdownContainerData>? = null,

    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,

    @SerializedName("id")
    @Expose
    override val id: String? = null,

    @SerializedName("snippet_bg_color")
    @Expose
    val snippetBGColor: ColorData? = null,

    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Float? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    override var spacingConfigData: SpacingConfigData? = SpacingConfigData(),
    var layoutConfigData: LayoutConfigData? = null,
    override var snippetCornerRadiusData: SnippetCornerRadiusData? = null,
    var finalSelectionMap: MutableMap<String, List<String>>? = null,

) : BaseSnippetData(),
    Serializable,
    UniversalRvData,
    IdentifierInterface,
    SpacingConfigInterface,
    BackgroundColorProvider,
    SnippetCornerRadiusInterface
