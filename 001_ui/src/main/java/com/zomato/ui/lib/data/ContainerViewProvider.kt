/*
 * Describes the styling that rendering code can read from any container, such as
 * ContainerViewData.
 */
package com.zomato.ui.lib.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData

/**
 * Colours and gradient are read-only, while corners, margin, elevation and corner radius are var
 * so callers can change them after creation.
 */
interface ContainerViewProvider {
    val bgColor: ColorData?
    val gradientColorData: GradientColorData?
    val borderColor: ColorData?
    var cornerRadiusModel: CornerRadiusData?
    var shouldShowMargin: Boolean?
    var hasElevation: Boolean?
    var cornerRadius: Int?
}
