/*
 * Draws each corner as one cubic curve from (0, r) to (r, 0), with both control points at the
 * corner origin.
 */
package com.zomato.ui.atomiclib.atom.squircle

import android.graphics.RectF
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.ShapePath

class SquricleCornerTreatment(val radius: Float) : CornerTreatment() {

    override fun getCornerPath(
        shapePath: ShapePath,
        angle: Float,
        interpolation: Float,
        bounds: RectF,
        size: CornerSize
    ) {
        // r is derived by the Squircle helper from radius and the corner's bounds width and
        // height.
        val cornerRadius = Squircle.getFinalSquircleCornerRadius(radius, bounds.width(), bounds.height())
        shapePath.lineTo(0F, cornerRadius + 0F)
        
        shapePath.reset(0F, cornerRadius)
        shapePath.cubicToPoint(0F, 0F, 0F, 0F, cornerRadius + 0F, 0F)
    }
 
}
