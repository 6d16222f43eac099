/*
 * Describes one list item for a recycler view that carries a height, two background colours,
 * corner radii and timeline settings, and fills the role expected by each implemented interface.
 * Only height, bg_color, snippet_bg_color and corners are mapped to JSON keys; the other
 * properties carry no serialization annotations and are set in code.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.IdentifierInterface
import com.zomato.ui.atomiclib.data.interfaces.TimelineDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TimelineViewType
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.CollectionItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.GridRoundedShapeInterface

/**
 * Two height fields coexist: height defaults to null, while heightInPx defaults to 0. Likewise,
 * cornerRadius (read from "corners") and cornerRadiusData are separate, and nothing here copies
 * one into the other.
 */
data class EmptySnippetData(
    @SerializedName("height") @Expose val height: Int? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("snippet_bg_color") @Expose val snippetBgColor: ColorData? = null,
    @SerializedName("corners") @Expose val cornerRadius: CornerRadiusData? = null,
    val heightInPx: Int? = 0,
    override var id: String? = null,
    override var showTimeline: Boolean? = null,
    override var showBackwardTimeline: Boolean? = null,
    override var timelineType: TimelineViewType? = null,
    override var timelineColor: ColorData? = null,
    override var timelineIcon: IconData? = null,
    override var timelineTitle: TextData? = null) : BaseSnippetData(),
    UniversalRvData,
    CollectionItem,
    BackgroundColorProvider,
    IdentifierInterface,
    GridRoundedShapeInterface,
    SpanLayoutConfigProvider,
    TimelineDataProvider {
    /**
     * Declared in the body rather than the constructor, so copy(), equals() and hashCode() ignore
     * it; copy() resets it to null.
     */
    override var spanLayoutConfig: SpanLayoutConfig? = null
    /**
     * Also a body property: a copy() starts with null here even when cornerRadius is set.
     */
    override var cornerRadiusData: CornerRadiusData? = null

}
