/*
 * Holds the settings for one image: its URL, optional background color or hex, layout config, size
 * types, pixel sizes and corner radius.
 */
package com.zomato.ui.atomiclib.data.zimageview

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData

/**
 * The size fields and layoutConfigData are var, so they can be set after construction; width and
 * height start at 0.
 */
data class ZImageViewItemData(
    var widthType: Int?,
    var heightType: Int?,
    val imageURL: String, // Image URL
    val bgColor: ColorData? = null, // BGColor for image
    val bgHex: String? = null,
    var layoutConfigData: LayoutConfigData = LayoutConfigData(), //Layout Parameters
    var width: Int = 0,
    var height: Int = 0,
    val parentWidthType: Int? = null,
    val cornerRadiusData: CornerRadiusData? = null,
)
