/*
 * A rounded image view that can make one measured side follow a width-to-height aspect ratio, read
 * from the aspectRatio XML attribute or set in code. The ratio is applied after the parent class
 * has measured, so the other side is worked out from whichever measured side is positive.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StyleRes
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView
import com.zomato.ui.atomiclib.R

open class ZRoundedImageView @JvmOverloads constructor(ctx: Context,
                                                       attrs: AttributeSet? = null,
                                                       defStyleAttr: Int = 0,
                                                       @StyleRes defStyleRes: Int = 0)
    : SushiRoundedImageView(ctx, attrs, defStyleAttr, defStyleRes)
{
    companion object {
        const val UNSET_ASPECT_RATIO = -1f
    }

    var aspectRatio: Float = UNSET_ASPECT_RATIO
        set(value) {
            field = value

            // Changing the ratio asks for a new measure pass so that onMeasure applies it.
            requestLayout()
        }

    init {
        val a = ctx.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ZRoundedImageView,
            defStyleAttr,
            defStyleRes
        )

        aspectRatio = a.getFloat(R.styleable.ZRoundedImageView_aspectRatio, UNSET_ASPECT_RATIO)
        a.recycle()
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (aspectRatio != UNSET_ASPECT_RATIO) {
            val parentWidth = measuredWidth
            val parentHeight = measuredHeight

            if (parentWidth != 0 || parentHeight != 0) {
                val newWidth: Int
                val newHeight: Int

                if (parentWidth > 0) {
                    // The ratio is width over height, so a width of 300 with a ratio of 1.5 gives
                    // a height of 200.
                    newHeight = (parentWidth / aspectRatio).toInt()
                    newWidth = parentWidth
                } else {
                    // Reached when the measured width is not positive, so the width is worked out
                    // from the height: a height of 200 with a ratio of 1.5 gives a width of 300.
                    newWidth = (parentHeight * aspectRatio).toInt()
                    newHeight = parentHeight
                }

                setMeasuredDimension(newWidth, newHeight)
            }
        }
    }
}
