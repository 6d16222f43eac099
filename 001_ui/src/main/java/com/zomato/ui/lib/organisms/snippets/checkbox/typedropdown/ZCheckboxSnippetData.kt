/*
 * Describes one checkbox row for list display. Gson fills the annotated fields from JSON keys such
 * as title, checkbox and right_icon. The implemented interfaces expose its id, background color,
 * border, corner radius and spacing to shared list code. As a Serializable data class, it compares
 * by all constructor values and can be passed in serialized form.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.IdentifierInterface
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusInterface
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigInterface
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Only the first eight properties carry Gson annotations. If Gson is set to honor only Expose,
 * border, snippetCornerRadiusData, layoutConfigData and spacingConfigData keep their defaults
 * after parsing. spacingConfigData starts as an empty SpacingConfigData rather than null.
 */
data class ZCheckboxSnippetData(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("checkbox") @Expose val checkbox: CheckBoxData? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,
    @SerializedName("snippet_bg_color") @Expose val snippetBGColor: ColorData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Float? = null,
    @SerializedName("id") @Expose override val id: String? = null,
    override var border: Border? = null,
    override var snippetCornerRadiusData: SnippetCornerRadiusData? = null,
    var layoutConfigData: LayoutConfigData? = null,
    override var spacingConfigData: SpacingConfigData? = SpacingConfigData(),
) :
    BaseSnippetData(),
    Serializable,
    IdentifierInterface, UniversalRvData,
    SpacingConfigInterface, BackgroundColorProvider, SnippetCornerRadiusInterface
