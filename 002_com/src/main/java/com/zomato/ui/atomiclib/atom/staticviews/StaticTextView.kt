/*
 * Draws text from a prebuilt Layout, with an optional drawable on each side, in place of a
 * TextView. Text setters push styling into the shared layoutBuilder and then request layout and
 * redraw. onMeasure builds the Layout for the width left after padding and drawables, and stores
 * it. onDraw places that Layout by vertical gravity and records its top in textTop. onTouchEvent
 * uses the same offsets to turn a touch into a text offset and fire a ClickableSpan, so links
 * respond only after one measure and one draw pass.
 */
package com.zomato.ui.atomiclib.atom.staticviews

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.Selection
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.GravityInt
import androidx.annotation.StyleRes

import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder.TextLayoutBuilder
import com.zomato.ui.atomiclib.utils.getPrimaryTextColor

import java.util.Locale

import kotlin.math.min

open class StaticTextView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : View(ctx, attrs, defStyleAttr, defStyleRes), DrawableSetters {

    /**
     * Text setters write into this builder, and onMeasure reads it back to build layout, so a
     * setting takes effect at the next measure.
     */
    val layoutBuilder = TextLayoutBuilder()

    /**
     * Built in onMeasure and null before the first measure, so onDraw and onTouchEvent skip text
     * work and getLineCount returns 0 until then.
     */
    private var layout: Layout? = null

    /**
     * The text's top edge as last chosen in onDraw; onTouchEvent subtracts it so touch points line
     * up with layout lines.
     */
    private var textTop: Float = 0f

    /**
     * onMeasure and onDraw compare this by exact value, not by masking bits, so only the listed
     * combinations change anything. For example, BOTTOM or END aligns text opposite and at the
     * bottom, while the default START or TOP matches neither list.
     */
    @GravityInt
    var gravity: Int = Gravity.START or Gravity.TOP
        set(@GravityInt value) {
            field = value
            invalidate()
        }

    /**
     * These FromAttr fields keep the raw XML values read in init; they have no setters, so
     * changing them later does not reapply them.
     */
    var maxLinesFromAttr: Int = 0

    var minLinesFromAttr: Int = 0

    @ColorInt
    var textColorFromAttr: Int = 0

    var ellipsizeFromAttr: TextUtils.TruncateAt? = null

    var textViewTypeFromAttr: Int = 0

    /**
     * A positive value makes onMeasure reserve that many line heights and also turns on the
     * builder's zero-length-text flag; zero or the MIN_VALUE default disables both.
     */
    var minimumLines: Int = Int.MIN_VALUE
        set(minLines) {
            field = minLines
            layoutBuilder.setShouldLayoutZeroLengthText(minLines > 0)
            requestLayout()
            invalidate()
        }

    private var startDrawable: Drawable? = null

    private var endDrawable: Drawable? = null

    /**
     * Counts only on a side that has a drawable, so with no drawables it changes neither measuring
     * nor drawing.
     */
    var compoundDrawablePadding: Int = 0
        set(value) {
            field = value
            invalidate()
            requestLayout()
        }

    private var startDrawableProperty: Drawable?
        get() = startDrawable
        set(value) {
            // A drawable without bounds gets its intrinsic size at the origin, because onDraw only
            // translates the canvas before drawing it; a layout pass is requested because measured
            // width includes the drawable.
            if (value != null && value.bounds.isEmpty) value.setBounds(0, 0, value.intrinsicWidth, value.intrinsicHeight)
            startDrawable = value
            invalidate()
            requestLayout()
        }

    private var endDrawableProperty: Drawable?
        get() = endDrawable
        set(value) {
            if (value != null && value.bounds.isEmpty) value.setBounds(0, 0, value.intrinsicWidth, value.intrinsicHeight)
            endDrawable = value
            invalidate()
            requestLayout()
        }

    private fun getStartDrawablePadding(): Int = if (startDrawableProperty != null) compoundDrawablePadding else 0

    private fun getEndDrawablePadding(): Int = if (endDrawableProperty != null) compoundDrawablePadding else 0

    init {
        // The constructor's defStyleAttr and defStyleRes are not passed here, so only the XML
        // attributes and the theme supply values.
        val array: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ZStaticTextView, 0, 0)
        try {
            gravity = array.getInteger(R.styleable.ZStaticTextView_android_gravity, Gravity.TOP)
            setText(array.getString(R.styleable.ZStaticTextView_android_text))
            maxLinesFromAttr = array.getInteger(R.styleable.ZStaticTextView_android_maxLines, Int.MAX_VALUE)
            minLinesFromAttr = array.getInteger(R.styleable.ZStaticTextView_android_minLines, Int.MIN_VALUE)
            textColorFromAttr = array.getColor(R.styleable.ZStaticTextView_android_textColor, getPrimaryTextColor(context))
            textViewTypeFromAttr = array.getInt(R.styleable.ZStaticTextView_textViewType, 14)
            setTextColor(textColorFromAttr)
            // android:ellipsize values are 1-based positions in TruncateAt
            val ellipsizeIndex = array.getInteger(R.styleable.ZStaticTextView_android_ellipsize, 0)
            // For example, ellipsize 3 gives index 2, which is END; 0 or any value outside 1..4
            // gives null, meaning no ellipsis.
            ellipsizeFromAttr = if (ellipsizeIndex in 1..4) TextUtils.TruncateAt.values()[ellipsizeIndex - 1] else null
            setMaxLines(maxLinesFromAttr)
            setEllipsize(ellipsizeFromAttr)
            // Assigned through the property setter so the builder's zero-length-text flag is set
            // as well.
            minimumLines = minLinesFromAttr
            setTextViewType(textViewTypeFromAttr)
        } finally {
            array.recycle()
        }
        layoutBuilder.setGlyphWarmer(textWarmer)
        layoutBuilder.setShouldWarmText(true)
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The text width is the spec size minus padding, drawables and their padding. For example,
        // width 300 with 16 padding on each side and a 24px start drawable with padding 8 leaves
        // 236.
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val extraWidth =
            (paddingStart + paddingEnd + (startDrawableProperty?.intrinsicWidth
                ?: 0) + (endDrawableProperty?.intrinsicWidth ?: 0) + getStartDrawablePadding() + getEndDrawablePadding())
        val extraHeight = paddingTop + paddingBottom
        layoutBuilder.setWidth(widthSize - extraWidth, getViewMode(MeasureSpec.getMode(widthMeasureSpec)))
        // Gravity becomes an alignment only while the builder is still ALIGN_NORMAL. An explicit
        // setAlignment, or an earlier conversion, therefore wins and is not undone if gravity
        // later changes.
        if (layoutBuilder.getAlignment() == Layout.Alignment.ALIGN_NORMAL) {
            when (gravity) {
                Gravity.CENTER_HORIZONTAL, Gravity.CENTER, Gravity.TOP or Gravity.CENTER_HORIZONTAL, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL -> layoutBuilder.setAlignment(
                    Layout.Alignment.ALIGN_CENTER
                )
                Gravity.END, Gravity.CENTER_VERTICAL or Gravity.END, Gravity.TOP or Gravity.END, Gravity.BOTTOM or Gravity.END -> layoutBuilder.setAlignment(
                    Layout.Alignment.ALIGN_OPPOSITE
                )
                else -> {}
            }
        }
        layout = layoutBuilder.build()

        val measuredWidth = layout?.width ?: 0

        var measuredHeight = (layout?.height ?: 0)

        // AT_MOST clamps the content height to the spec, EXACTLY keeps the spec, and UNSPECIFIED
        // uses the content height plus padding.
        when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.AT_MOST -> heightSize = min(heightSize, measuredHeight + extraHeight)
            MeasureSpec.EXACTLY -> {
            }
            else -> heightSize = measuredHeight + extraHeight
        }

        if (minimumLines > 0) {
            // Uses the average line height times minimumLines, treating 0 lines as 1 to avoid
            // dividing by zero. For example, 3 lines totalling 60px give 20 per line, so
            // minimumLines 5 needs 100 plus vertical padding.
            val minHeight =
                (((layout?.height ?: 0).toFloat() / ((layout?.lineCount ?: 1).takeIf { it > 0 }
                    ?: 1)) * minimumLines) + extraHeight
            if (heightSize < minHeight) {
                heightSize = minHeight.toInt()
            }
        }
        // Width comes from the built layout plus extras, not from the width spec.
        setMeasuredDimension(measuredWidth + extraWidth, heightSize)
    }

    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Both drawables are centred vertically in the padded area; the start one sits at the
        // start padding, and the end one ends at the end padding.
        startDrawableProperty?.let { startDrawable ->
            canvas.save()
            canvas.translate(
                paddingStart.toFloat(),
                (paddingTop + (height - paddingTop - paddingBottom - startDrawable.intrinsicHeight) / 2).toFloat()
            )
            startDrawable.draw(canvas)
            canvas.restore()
        }

        layout?.let {
            canvas.save()
            // Clipping to the padded box keeps text that is taller than the view from painting
            // over the padding.
            canvas.clipRect(
                paddingStart,
                paddingTop,
                width - paddingEnd,
                height - paddingBottom
            )

            var textY = paddingTop.toFloat()

            // For example, with height 100, padding 10 top and bottom, and a 40px layout, centring
            // gives 10 + (80 - 40) / 2 = 30, and bottom placement gives 100 - 40 - 10 = 50.
            when (gravity) {
                Gravity.CENTER_VERTICAL, Gravity.CENTER, Gravity.START or Gravity.CENTER_VERTICAL, Gravity.END or Gravity.CENTER_VERTICAL -> textY =
                    paddingTop.toFloat() + (height - paddingTop - paddingBottom - it.height) / 2
                Gravity.BOTTOM, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, Gravity.BOTTOM or Gravity.START, Gravity.BOTTOM or Gravity.END -> textY =
                    (height - it.height - paddingBottom).toFloat()
            }
            // When the text is taller than the space, it is pinned to the top padding so the first
            // line stays visible.
            if (textY < paddingTop) textY = paddingTop.toFloat()
            textTop = textY
            // onTouchEvent subtracts this same horizontal offset when mapping touches into the
            // layout.
            canvas.translate(
                paddingStart.toFloat() + (startDrawableProperty?.intrinsicWidth?.toFloat()
                    ?: 0f) + getStartDrawablePadding(), textY
            )
            it.draw(canvas)
            canvas.restore()
        }
        endDrawableProperty?.let { endDrawable ->
            canvas.save()
            canvas.translate(
                (width - paddingEnd - endDrawable.intrinsicWidth).toFloat(),
                (paddingTop + (height - paddingTop - paddingBottom - endDrawable.intrinsicHeight) / 2).toFloat()
            )
            endDrawable.draw(canvas)
            canvas.restore()
        }
    }

    /**
     * Only invalidates; layout is rebuilt in onMeasure, so the new alignment shows after the next
     * measure pass.
     */
    fun updateTextAlignment(alignment: Layout.Alignment) {
        layoutBuilder.setAlignment(alignment)
        invalidate()
    }

    fun getTextSize(): Float {
        return layoutBuilder?.getTextSize()
            ?: context.resources.getDimensionPixelOffset(ZTextView.resolveZTextType(12)).toFloat()
    }

    @ColorInt
    fun getTextColor(): Int {
        return layoutBuilder?.getTextColor() ?: getPrimaryTextColor(context)
    }

    /**
     * A touch is moved into layout coordinates by undoing the start offset and textTop from
     * onDraw. DOWN on a ClickableSpan selects its range, UP calls onClick on the first span at
     * that offset, and either one consumes the event.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val r = super.onTouchEvent(event)
        val layout = layout
        if (event == null || layout == null) {
            return r
        }
        var widget = this
        var buffer = layout.text
        val span = SpannableString.valueOf(buffer)
        val action = event.action

        if (action == MotionEvent.ACTION_UP ||
            action == MotionEvent.ACTION_DOWN
        ) {
            var x = event.x
            var y = event.y.toInt()

            x -= paddingStart + (startDrawableProperty?.intrinsicWidth?.toFloat() ?: 0f) + getStartDrawablePadding()
            y -= textTop.toInt()

            x += widget.scrollX
            y += widget.scrollY

            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            val links = span.getSpans(off, off, ClickableSpan::class.java)

            if (links.isNotEmpty()) {
                if (action == MotionEvent.ACTION_UP) {
                    links[0]?.onClick(widget)
                } else {
                    Selection.setSelection(
                        span,
                        span.getSpanStart(links[0]),
                        span.getSpanEnd(links[0])
                    )
                }
                // Returning true on DOWN over a link keeps the rest of the gesture coming here, so
                // the matching UP can fire the click.
                return true
            } else {
                // A touch outside any link clears the earlier selection.
                Selection.removeSelection(span)
            }
        }
        return r
    }

    fun setTextDrawableStart(drawable: Drawable?) {
        startDrawableProperty = drawable
    }

    fun setTextDrawableEnd(drawable: Drawable?) {
        endDrawableProperty = drawable
    }

    /**
     * Null is stored as empty text, and the content description mirrors the text for
     * accessibility.
     */
    open fun setText(text: CharSequence?) {
        layoutBuilder.setText(text ?: "")
        contentDescription = text ?: ""
        requestLayout()
        invalidate()
    }

    fun setTextWithVisibility(text: CharSequence?, defaultVisibility: Int = GONE) {
        // Null or empty text only changes visibility, GONE by default, and leaves the builder's
        // previous text in place.
        if (text.isNullOrEmpty()) {
            visibility = defaultVisibility
            requestLayout()
            invalidate()
            return
        }
        visibility = VISIBLE
        layoutBuilder.setText(text)
        contentDescription = text
        requestLayout()
        invalidate()
    }

    fun getText(): CharSequence? {
        return layoutBuilder.getText()
    }

    fun setTextColor(@ColorInt color: Int) {
        layoutBuilder.setTextColor(color)
        requestLayout()
        invalidate()
    }

    fun setTextSize(size: Int) {
        layoutBuilder.setTextSize(size)
        requestLayout()
        invalidate()
    }

    fun setTypeFace(typeface: Typeface?) {
        layoutBuilder.setTypeface(typeface)
        requestLayout()
        invalidate()
    }

    fun setMaxLines(maxLines: Int) {
        layoutBuilder.setMaxLines(maxLines)
        requestLayout()
        invalidate()
    }

    /**
     * Both branches replace the text with a plain String, so spans are dropped, and passing false
     * does not restore the earlier casing.
     */
    fun setAllCaps(isAllCaps: Boolean) {
        val text = getText()
        if (isAllCaps) {
            setText(text?.toString()?.uppercase(Locale.getDefault()))
        } else {
            setText(text?.toString())
        }
        requestLayout()
        invalidate()
    }

    /**
     * Sizes are converted from the given unit to pixels. The loop starts at the maximum and steps
     * down by the granularity while the whole text measured on one line is wider than the view.
     * Before the view is laid out, width is 0, so non-empty text steps all the way down.
     */
    fun setAutoSizeTextTypeUniformWithConfiguration(minSize: Int, maxSize: Int, stepGranularity: Int, unit: Int) {
        var finalMinSize = minSize.toFloat()
        var finalMaxSize = maxSize.toFloat()

        finalMinSize =
            TypedValue.applyDimension(unit, minSize.toFloat(), resources.displayMetrics)
        finalMaxSize =
            TypedValue.applyDimension(unit, maxSize.toFloat(), resources.displayMetrics)

        val finalStepGranularityUnit =
            TypedValue.applyDimension(unit, stepGranularity.toFloat(), resources.displayMetrics)
        val textView = TextPaint(Paint.ANTI_ALIAS_FLAG)

        var currentSize = finalMaxSize
        textView.textSize = currentSize

        while (currentSize > finalMinSize) {
            val string = getText()?.toString() ?: ""
            val width = textView.measureText(string)
            if (width > this.width) {
                // keep reducing until it fits
                currentSize -= finalStepGranularityUnit
                textView.textSize = currentSize
            } else {
                break
            }
        }
        // The chosen size is truncated to whole pixels.
        layoutBuilder.setTextSize(currentSize.toInt())

        requestLayout()
        invalidate()
    }

    fun setEllipsize(ellipsize: TextUtils.TruncateAt?) {
        layoutBuilder.setEllipsize(ellipsize)
        requestLayout()
        invalidate()
    }

    fun setLetterSpacing(letterSpacing: Float) {
        layoutBuilder.setLetterSpacing(letterSpacing)
        requestLayout()
        invalidate()
    }

    fun setIncludeFontPadding(includeFontPadding: Boolean) {
        layoutBuilder.setIncludeFontPadding(includeFontPadding)
        requestLayout()
        invalidate()
    }

    fun setTextSpacingMultiplier(textSpacingMultiplier: Float) {
        layoutBuilder.setTextSpacingMultiplier(textSpacingMultiplier)
        requestLayout()
        invalidate()
    }

    fun setAlignment(alignment: Layout.Alignment) {
        layoutBuilder.setAlignment(alignment)
        requestLayout()
        invalidate()
    }

    fun setShader(shader: Shader?) {
        layoutBuilder.setShader(shader)
        requestLayout()
        invalidate()
    }

    fun getLineHeight(): Float {
        return layoutBuilder.getLineHeight()
    }

    fun getLineCount(): Int {
        // Reflects the layout from the last measure, not settings changed since.
        return layout?.lineCount ?: 0
    }

    fun setMaxEms(ems: Int) {
        layoutBuilder.setMaxEms(ems)
        requestLayout()
        invalidate()
    }

}
