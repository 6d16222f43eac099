/*
 * Outline provider that shapes a view's outline to its full bounds. On API 30 and above it uses a
 * squircle path, and on older versions it uses a rounded rectangle with the same radius.
 */
package com.zomato.ui.atomiclib.atom.squircle

import android.graphics.Outline
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider

class SquircleOutlineProvider(
    val radius: Float,
    val shouldRoundTopLeft: Boolean = false,
    val shouldRoundTopRight: Boolean = false,
    val shouldRoundBottomLeft: Boolean = false,
    val shouldRoundBottomRight: Boolean = false,
    val padding: Int = 0
) : ViewOutlineProvider() {

    /**
     * This path is reused: it is handed to getSquirclePath on every outline request instead of a
     * new path being allocated each time.
     */
    val path = Path()
    override fun getOutline(view: View, outline: Outline) {
        val right = view.width.toFloat()
        val bottom = view.height.toFloat()
        val rect = RectF(0f, 0f, right, bottom)
        if (Build.VERSION.SDK_INT >= 30) {
            Squircle.getSquirclePath(
                roundedPath = path,
                rect = rect,
                cornerRadius = radius,
                shouldRoundTopLeft = shouldRoundTopLeft,
                shouldRoundBottomLeft = shouldRoundBottomLeft,
                shouldRoundTopRight = shouldRoundTopRight,
                shouldRoundBottomRight = shouldRoundBottomRight,
                forceCornerRadius = true
            )
            outline.setPath(path)
        } else {
            // On older releases the float bounds are rounded outward to integer bounds, and the
            // outline becomes a rounded rectangle that uses radius for its corners.
            val intRect = Rect()
            rect.roundOut(intRect)
            outline.setRoundRect(intRect, radius)
        }
    }

}
