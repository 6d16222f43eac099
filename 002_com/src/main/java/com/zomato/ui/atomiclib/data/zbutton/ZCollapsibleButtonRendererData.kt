/*
 * Describes one list item, a collapsible see more or see less button, as plain state for a
 * renderer to read. It holds one text per state beside a nullable isExpanded flag. Colors, radii,
 * spacing, shimmer and tracking fields come in through the implemented interfaces. clickAction is
 * the only argument with no default.
 */
package com.zomato.ui.atomiclib.data.zbutton

import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BaseShimmerInterface
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RoundedShapeInterface

/**
 * Default texts are built on each construction that omits them, so AtomicUiKit.getString runs at
 * that time. Because this is a data class, copy, equals and hashCode cover these constructor
 * properties only.
 */
data class ZCollapsibleButtonRendererData(
    var expandedText: TextData? = TextData(
        text = AtomicUiKit.getString(R.string.see_less),
        color = ColorData("theme", "500"),
        suffixIcon = IconData(SEE_MORE_DEFAULT_SUFFIX_ICON)
    ),
    var collapsedText: TextData? = TextData(
        text = AtomicUiKit.getString(R.string.see_more),
        color = ColorData("theme", "500"),
        suffixIcon = IconData(SEE_LESS_DEFAULT_SUFFIX_ICON)
    ),
    override var bgColor: ColorData? = ColorData("white", "500"),
    val borderColor: ColorData? = ColorData("grey", "200"),
    val clickAction: ActionItemData,
    var isExpanded: Boolean? = false,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var trackingDataList: List<TrackingData>? = null,
    var shouldHideOnExpand: Boolean? = null,
    var shouldShowFullWidth: Boolean? = null,
    override var startShimmer: Boolean? = null,
    var shouldShowSeparator: Boolean? = null,
    var shouldHideText: Boolean? = null,
    var buttonGravity: Int? = null
) : BaseTrackingData(), UniversalRvData, BackgroundColorProvider, RoundedShapeInterface,
    SpacingConfigurationHolder, BaseShimmerInterface {

    /**
     * Declared in the body, so copy() resets it to this default and equals, hashCode and toString
     * ignore it. By default it passes four zeros and then dimen_10 twice.
     */
    var layoutConfigData: LayoutConfigData? =
        LayoutConfigData(0, 0, 0, 0, R.dimen.dimen_10, R.dimen.dimen_10)

    /**
     * Icon codes fed to the default texts: expandedText takes SEE_MORE_DEFAULT_SUFFIX_ICON and
     * collapsedText takes SEE_LESS_DEFAULT_SUFFIX_ICON.
     */
    companion object {
        const val SEE_MORE_DEFAULT_SUFFIX_ICON = "e824"
        const val SEE_LESS_DEFAULT_SUFFIX_ICON = "e821"
    }
}
