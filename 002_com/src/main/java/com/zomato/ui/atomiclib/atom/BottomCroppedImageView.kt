/*
 * Scales the drawable to cover the padded area and crops it so that the image's bottom-left part
 * stays visible. The init block switches to matrix scaling. Each setFrame then rebuilds the image
 * matrix from the measured size and the drawable's intrinsic size before the parent sets the
 * frame.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.StyleRes

class BottomCroppedImageView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : ZRoundedImageView(
        ctx,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {

    /**
     * ImageView applies imageMatrix only under the MATRIX scale type, so the matrix built in
     * setFrame depends on this setting.
     */
    init {
        scaleType = ImageView.ScaleType.MATRIX
    }

    final override fun setFrame(
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ): Boolean {

        if (drawable == null) {
            return super.setFrame(l, t, r, b)
        }

        val matrix = imageMatrix
        val scaleFactor: Float
        val availableWidth = measuredWidth - paddingStart - paddingEnd
        val availableHeight = measuredHeight - paddingTop - paddingBottom
        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight

        // Takes the larger of the two scales so both axes are covered. For a 100x200 drawable in a
        // 100x100 area, 100*100 is not greater than 200*100, so the scale is 1 and the source rect
        // spans y=100 to 200, which is the bottom half.
        scaleFactor =
            if (drawableWidth * availableHeight > drawableHeight * availableWidth) {
                availableHeight / drawableHeight.toFloat()
            } else {
                availableWidth / drawableWidth.toFloat()
            }

        // Map the bottom part of the drawable onto the available area
        matrix.setRectToRect(
                RectF(
                        0f,
                        drawableHeight.toFloat() - (availableHeight/scaleFactor),
                        availableWidth / scaleFactor,
                        drawableHeight.toFloat()
                ),  
                RectF(
                    0f,
                        0f,
                        availableWidth.toFloat(),
                        availableHeight.toFloat()
                ),
                Matrix.ScaleToFit.FILL
        )

        imageMatrix = matrix

        return super.setFrame(l, t, r, b)
    }
}
