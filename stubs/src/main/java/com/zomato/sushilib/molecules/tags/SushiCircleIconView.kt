// Stand-in for the design library's SushiCircleIconView: an icon-font glyph centred in a circle; its background is a
// GradientDrawable (oval unless the style gives one) for fill and stroke, and it measures itself square.
package com.zomato.sushilib.molecules.tags

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import com.zomato.sushilib.atoms.textviews.SushiIconTextView

open class SushiCircleIconView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : SushiIconTextView(context, attrs, defStyleAttr, 0) {

    init {
        gravity = Gravity.CENTER
        background = background as? GradientDrawable ?: GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.TRANSPARENT)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val size = maxOf(measuredWidth, measuredHeight)
        setMeasuredDimension(size, size)
    }
}
