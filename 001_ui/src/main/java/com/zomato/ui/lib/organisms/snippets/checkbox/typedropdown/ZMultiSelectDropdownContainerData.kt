/*
 * Describes a dropdown snippet that pairs a parent checkbox with a list of child checkboxes and an
 * optional separator below, read from JSON through Gson's SerializedName keys. It also implements
 * the shared snippet interfaces, so list-rendering code can reach its id, background color,
 * border, spacing and corner radius through common types.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.IdentifierInterface
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusInterface
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigInterface
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithTextData
import java.io.Serializable

/**
 * Every parameter has a default of null or a fresh config object, so the constructor still gives a
 * usable instance when arguments are left out. isExpanded is a nullable Boolean, so null stays
 * distinct from false. border, selectedCheckboxesMap and the config fields carry no SerializedName
 * or Expose annotations, and being var they can be set after parsing.
 */
data class ZMultiSelectDropdownContainerData(
    @SerializedName("parent_checkbox")
    @Expose
    val parentCheckbox: ZCheckboxSnippetData? = null,
    @SerializedName("child_checkboxes")
    @Expose
    val childCheckboxes: List<ZCheckboxSnippetData>? = null,
    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: ZSeparatorWithTextData? = null,
    @SerializedName("snippet_bg_color")
    @Expose
    val snippetBGColor: ColorData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Float? = null,
    @SerializedName("is_expanded")
    @Expose
    var isExpanded: Boolean? = null,
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    override var border: Border? = null,
    var selectedCheckboxesMap: MutableMap<String, List<String>>? = null,
    var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var spacingConfigData: SpacingConfigData? = SpacingConfigData(),
    override var snippetCornerRadiusData: SnippetCornerRadiusData? = null
): BaseSnippetData(), Serializable, IdentifierInterface, UniversalRvData, SpacingConfigInterface,
    BackgroundColorProvider, SnippetCornerRadiusInterface
