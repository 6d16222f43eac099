/*
 * A circular image view that can force its measured size to a width-to-height ratio. Setting
 * aspectRatio requests a new layout, so onMeasure corrects the size the parent gave on the next
 * pass.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StyleRes
import com.zomato.sushilib.atoms.imageviews.SushiCircleImageView

/**
 * An ImageView that is clipped into a circle, with an optional aspect ratio.
 */

class ZCircularImageView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : SushiCircleImageView(ctx,attrs, defStyleAttr, defStyleRes) {

    /**
     * The ratio is width divided by height. The value -1 leaves the size measured by the
     * superclass unchanged.
     */
    var aspectRatio: Float = UNSET_ASPECT_RATIO

    set(value) {
        field = value
        requestLayout()
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (aspectRatio != UNSET_ASPECT_RATIO) {
            val width = measuredWidth
            val height = measuredHeight

            // If nothing has been measured yet, there is no side to derive the other from, so the
            // size is left as it is.
            if (width == 0 && height == 0) {
                return
            }

            var newWidth = width
            var newHeight = height

            // A known width decides the height. For example, width 200 with ratio 2 gives height
            // 100.
            if (width > 0) {

                // Restrict the height to maintain the requested aspect ratio.
                newHeight = (width / aspectRatio).toInt()

            } else {
                // With no width, the height sets the width. For example, height 100 with ratio 1.5
                // gives width 150.
                newWidth = (newHeight * aspectRatio).toInt()
            }
            setMeasuredDimension(newWidth, newHeight)
        }
    }


    companion object {
        const val UNSET_ASPECT_RATIO = -1f
    }

}
