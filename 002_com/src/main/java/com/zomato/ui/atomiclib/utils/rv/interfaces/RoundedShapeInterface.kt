/*
 * Extends the shape marker with separate nullable top and bottom radius values.
 */
package com.zomato.ui.atomiclib.utils.rv.interfaces

interface RoundedShapeInterface : ShapeInterface {
    var topRadius: Float?
    var bottomRadius: Float?
}
