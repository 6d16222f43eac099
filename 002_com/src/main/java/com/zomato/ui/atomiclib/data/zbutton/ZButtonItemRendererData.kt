/*
 * Holds one button's data, ZButtonItemData, together with how it is drawn in a list: background
 * colour, tracking entries, a loader flag, top and bottom corner radii, border, spacing and an id.
 * Only the button data is required; every other field defaults to null, or false for the loader.
 */
package com.zomato.ui.atomiclib.data.zbutton

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.IdentifierInterface
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigInterface
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SingleItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.RoundedShapeInterface

/**
 * As a data class, its equals, hashCode and copy cover all nine constructor properties, so two
 * instances with the same button data but different shouldShowLoader values compare unequal.
 */
data class ZButtonItemRendererData(
    val zButtonItemData: ZButtonItemData,
    override var bgColor: ColorData? = null,
    override var trackingDataList: List<TrackingData>? = null,
    var shouldShowLoader: Boolean = false,
    override var bottomRadius: Float? = null,
    override var topRadius: Float? = null,
    override var border: Border? = null,
    override var spacingConfigData: SpacingConfigData? = null,
    override val id: String? = null
) : BaseSnippetData(), UniversalRvData, BackgroundColorProvider, SingleItem, RoundedShapeInterface,
    SpacingConfigInterface, IdentifierInterface
