/*
 * Describes a triangle list item: which way it points, where it sits horizontally, its colour, and
 * optional layout and dimension settings. By default it is a north-pointing, right-aligned
 * triangle.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.atom.ZTriangle
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.DimensionInterface
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ZTriangleData(
    val direction: ZTriangle.Direction = ZTriangle.Direction.NORTH,
    val alignment: ZTriangleAlignment = ZTriangleAlignment.RIGHT,
    val color: ColorData,
    val layoutConfigData: LayoutConfigData? = null,
    val dimensionInterface: DimensionInterface? = null
) : UniversalRvData
