// Stand-in for the design library's SushiIconDrawable: draws one glyph of the theme's icon font (attribute
// fontFamilyIcon), centred, in a square of the icon size.
package com.zomato.sushilib.atoms.drawables

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.TextPaint
import androidx.annotation.ColorInt
import com.zomato.sushilib.R
import com.zomato.sushilib.utils.theme.ResourceThemeResolver

class SushiIconDrawable private constructor(private val icon: String, private val size: Int) : Drawable() {

    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    override fun draw(canvas: Canvas) {
        val b = bounds
        // The baseline that puts the glyph's vertical middle on the centre of the bounds.
        val y = b.exactCenterY() - (paint.descent() + paint.ascent()) / 2
        canvas.drawText(icon, b.exactCenterX(), y, paint)
    }

    override fun getIntrinsicWidth(): Int = size

    override fun getIntrinsicHeight(): Int = size

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    class Builder(private val context: Context) {
        private var icon: String = ""
        @ColorInt
        private var color: Int = ResourceThemeResolver.getThemedColorFromAttr(context, android.R.attr.textColorPrimary)
        private var size: Int = (24 * context.resources.displayMetrics.density).toInt()

        fun setIconChar(icon: String?) = apply { this.icon = icon.orEmpty() }

        fun setColor(@ColorInt color: Int) = apply { this.color = color }

        fun setIconSize(size: Int) = apply { this.size = size }

        fun build(): SushiIconDrawable = SushiIconDrawable(icon, size).also {
            it.paint.typeface = ResourceThemeResolver.getThemedFontFromAttr(context, R.attr.fontFamilyIcon)
            it.paint.color = color
            it.paint.textSize = size.toFloat()
            it.setBounds(0, 0, size, size)
        }
    }
}
