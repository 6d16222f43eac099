package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.data.CornerRadiusData

/**
 * A grid item whose rounded corners are described by cornerRadiusData.
 */
interface GridRoundedShapeInterface : ShapeInterface {
    var cornerRadiusData: CornerRadiusData?
}
