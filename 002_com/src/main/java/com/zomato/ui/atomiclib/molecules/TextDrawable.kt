/*
 * Draws one line of text centred over a filled rounded rectangle, sized as a square whose side is
 * the chosen text size. The nested Builder creates the drawable and, in its init, applies themed
 * defaults for font, text colour, background colour, border offset and corner radius. Its
 * with-methods then override those defaults through the drawable's setters, and each setter stores
 * the value and calls invalidateSelf. build returns that same instance, so later Builder calls
 * still change a drawable that has already been handed out.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import com.zomato.sushilib.R
import com.zomato.sushilib.utils.theme.ResourceThemeResolver

class TextDrawable private constructor() : Drawable() {
    /**
     * Starts at -1 and is reported as both intrinsic width and height, so a drawable that was
     * never given a size has no intrinsic size.
     */
    private var textSize = -1
    private val textPaint: Paint
    private val backgroundPaint: Paint
    private var text = ""
    private var cornerRadius = 0f
    /**
     * Distance by which the background rectangle extends past the bounds on every side.
     */
    private var borderOffset = 0f

    /**
     * Only the text paint takes the alpha, so the background keeps its own colour alpha, and
     * getOpacity reads this same text alpha.
     */
    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
        invalidateSelf()
    }

    fun setTextSize(sizePx: Int) {
        textSize = sizePx
        // The bounds become a square of side sizePx at the origin.
        bounds = Rect(0, 0, sizePx, sizePx)
        invalidateSelf()
    }

    fun setCornerRadius(sizePx: Int) {
        invalidateSelf()
    }

    fun setTextColor(@ColorInt colorInt: Int) {
        textPaint.color = colorInt
        invalidateSelf()
    }

    fun setBackgroundColor(@ColorInt colorInt: Int) {
        backgroundPaint.color = colorInt
        invalidateSelf()
    }

    fun setText(text: String) {
        this.text = text
        invalidateSelf()
    }

    fun setPaintTypeFace(typeface: Typeface?) {
        if (typeface != null) {
            textPaint.typeface = typeface
        }
        invalidateSelf()
    }

    override fun getIntrinsicWidth(): Int {
        return textSize
    }

    override fun getIntrinsicHeight(): Int {
        return textSize
    }

    override fun draw(canvas: Canvas) {
        // The font size comes from the current bounds height rather than the stored textSize, so a
        // host that calls setBounds also changes the size of the glyphs.
        textPaint.textSize = bounds.height().toFloat()
        val textBounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        // Computes the baseline y. For example, with bounds 40 high and text bounds from top -28
        // to bottom 6 (height 34): (40 - 34) / 2 + 34 - 6 = 31, so the glyphs span y 3 to 37,
        // leaving 3px above and below.
        val textTopOffset =
                (bounds.height() - textBounds.height()) / 2f + textBounds.height() - textBounds.bottom // TextPaint vertical center adjustment
        canvas.drawRoundRect(-borderOffset,
                -borderOffset,
                bounds.right + borderOffset,
                bounds.bottom + borderOffset,
                cornerRadius,
                cornerRadius,
                backgroundPaint)
        // An x at the horizontal middle works only because the Builder sets the text align to
        // CENTER.
        canvas.drawText(text, (bounds.width() / 2f), textTopOffset, textPaint)
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // unused
    }

    /**
     * Judged from the text alpha alone: 255 is opaque, 0 is transparent, and any other value is
     * translucent.
     */
    override fun getOpacity(): Int {
        return when (textPaint.alpha) {
            255 -> PixelFormat.OPAQUE
            0 -> PixelFormat.TRANSPARENT
            else -> PixelFormat.TRANSLUCENT
        }
    }

    class Builder(val context: Context) {
        /**
         * This single instance receives every with-call and is what build returns.
         */
        var drawable: TextDrawable = TextDrawable()

        fun withTextColor(@ColorInt textColor: Int = Color.WHITE): Builder {
            drawable.setTextColor(textColor)
            return this
        }

        fun withBackgroundColor(@ColorInt textBgColor: Int = Color.BLACK): Builder {
            drawable.setBackgroundColor(textBgColor)
            return this
        }

        fun withTextSizeRes(@DimenRes sizeRes: Int): Builder {
            withTextSize(context.resources.getDimensionPixelSize(sizeRes))
            return this
        }

        fun withTextSize(sizePx: Int): Builder {
            drawable.setTextSize(sizePx)
            return this
        }

        fun withCornerRadius(sizePx: Int): Builder {
            drawable.setCornerRadius(sizePx)
            return this
        }

        fun withText(text: String): Builder {
            drawable.setText(text)
            return this
        }

        fun withTypeFace(typeFace: Typeface?): Builder {
            drawable.setPaintTypeFace(typeFace)
            return this
        }

        fun build(): TextDrawable {
            return drawable
        }

        /**
         * Runs after the drawable property is created and before any with-call, so these themed
         * values are defaults that the with-methods can replace.
         */
        init {
            drawable.textPaint.typeface = ResourceThemeResolver.getThemedFontFromAttr(context, R.attr.fontFamily)
            drawable.textPaint.textAlign = Paint.Align.CENTER
            drawable.textPaint.isUnderlineText = false
            drawable.textPaint.color = ResourceThemeResolver.getThemedColorFromAttr(context, R.attr.color_text_default)
            drawable.textPaint.isAntiAlias = true
            drawable.backgroundPaint.textAlign = Paint.Align.CENTER
            drawable.backgroundPaint.isUnderlineText = false
            // Android framework theme attribute
            drawable.backgroundPaint.color = ResourceThemeResolver.getThemedColorFromAttr(context, 16842808)
            drawable.backgroundPaint.isAntiAlias = true
            // The same nano spacing dimension sets both the border offset and the corner radius.
            drawable.borderOffset = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
                    .toFloat()
            drawable.cornerRadius = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
                    .toFloat()
        }
    }

    /**
     * The paints are created here, and the nested Builder writes to them directly through their
     * private fields.
     */
    init {
        textPaint = Paint()
        backgroundPaint = Paint()
    }
}
