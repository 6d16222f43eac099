/*
 * A text view that turns a single type code into a text size and font weight, and reports taps on
 * its start or end compound drawables to a listener. The two-digit type code is split in two: its
 * last digit picks a size dimension and its tens digit picks the weight, both applied through the
 * companion helpers. Touch handling wraps any caller's listener in an inner one. The caller's
 * listener runs first, and drawable taps are checked only when it does not consume the event.
 * Scrolling can be turned off, and the view captures its maxLines and ellipsize values once during
 * construction.
 */
package com.zomato.ui.atomiclib.atom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.annotations.ZTextViewType
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.util.Locale

@Deprecated("use StaticTextView which is more efficient", ReplaceWith("StaticTextView"))
open class ZTextView @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        @StyleRes defStyleRes: Int = 0) :
        SushiTextView(ctx, attrs, defStyleAttr, defStyleRes) {

    companion object {

        const val ENGLISH: String = "en"

        fun resolveAndSetType(textView: ZTextView, @ZTextViewType type: Int) {
            // -1 is the value the init block passes when the textViewType attribute is missing, so
            // neither the size nor the weight is touched.
            if (type == -1) {
                return
            }
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    textView.context.resources.getDimensionPixelOffset(resolveZTextType(type)).toFloat())
            textView.setTextFontWeight(getTextFontWeightFromTextType(type))
        }

        fun setFontFamily(textView: ZTextView, fontFamily: String?) {
            textView.setTextFontFamily(fontFamily)
        }

        // example input : 0
        // example output : 300
        fun getTextFontWeightFromTextType(type: Int): Int {
            // The tens digit selects the weight, so 23 gives (2 + 3) * 100 = 500.
            return (type / 10 + 3) * 100
        }

        @SuppressWarnings("ResourceType")
        @DimenRes
        fun resolveZTextType(@ZTextViewType type: Int): Int {
            // Only the last digit matters, so 23 maps to sushi_textsize_300. Negative codes give a
            // negative remainder, for example -5 % 10 = -5, and fall to the else branch.
            return when (type % 10) {
                0 -> R.dimen.sushi_textsize_050
                1 -> R.dimen.sushi_textsize_100
                2 -> R.dimen.sushi_textsize_200
                3 -> R.dimen.sushi_textsize_300
                4 -> R.dimen.sushi_textsize_400
                5 -> R.dimen.sushi_textsize_500
                6 -> R.dimen.sushi_textsize_600
                7 -> R.dimen.sushi_textsize_700
                8 -> R.dimen.sushi_textsize_800
                9 -> R.dimen.sushi_textsize_900
                else -> R.dimen.sushi_textsize_500
            }
        }
    }

    var isScrollable: Boolean = true
    var externalTouchHandler: OnTouchListener? = null

    var drawableClickListener: SushiTextInputField.EdgeDrawableClickListener? = null
        set(value) {
            // Re-registers the current external handler so that the wrapping listener is installed
            // and drawable taps are checked, while the caller's own listener is kept.
            setOnTouchListener(externalTouchHandler)
            field = value
        }

    // get right or left drawables based on layout direction
    private fun isDrawableTap(view: ZTextView, event: MotionEvent): Boolean {
        // Relative drawables are read first, with the absolute left or right slot as a fallback.
        val endDrawable = view.compoundDrawablesRelative[2] ?: view.compoundDrawables[2]
        val startDrawable = view.compoundDrawablesRelative[0] ?: view.compoundDrawables[0]

        // Only the finger lift counts as a tap. Every other action returns false.
        if (event.action == MotionEvent.ACTION_UP) {

            // based on content padding and drawable bounds, determine touch
            startDrawable?.let {
                // Start is checked before end, so a touch that falls in both hit areas reports a
                // start click.
                if (view.layoutDirection == LAYOUT_DIRECTION_LTR) {
                    if (event.x <= (view.paddingLeft) + it.bounds.width()) {
                        view.drawableClickListener?.onDrawableStartClicked()
                        return true
                    }
                } else {
                    // The hit area sits against the right edge. With a width of 300 and a 24px
                    // drawable, it covers x >= 276.
                    if (event.x >= (view.width)
                        - it.bounds.width()
                    ) {
                        view.drawableClickListener?.onDrawableStartClicked()
                        return true
                    }
                }
            }

            // based on content padding and drawable bounds, determine touch
            endDrawable?.let {

                if (view.layoutDirection == LAYOUT_DIRECTION_LTR) {
                    if (event.x >= (view.width)
                        - it.bounds.width()
                    ) {
                        view.drawableClickListener?.onDrawableEndClicked()
                        return true
                    }
                } else {
                    if (event.x <= (view.paddingLeft) + it.bounds.width()) {
                        view.drawableClickListener?.onDrawableEndClicked()
                        return true
                    }
                }
            }
        }
        return false
    }

    // for languages other than English, draws each line again with a transparent paint
    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val currentLanguage = Locale.getDefault().language
        if (currentLanguage.toLowerCase() != ENGLISH) {
            // Each line's start and end offsets from the layout index into text. The line's left
            // edge plus the total padding places it where super.onDraw drew it.
            for (i in 0 until layout.lineCount) {
                val lineStart = layout.getLineStart(i)
                val lineEnd = layout.getLineEnd(i)
                val subString = text.subSequence(lineStart, lineEnd).toString()
                val lineX = layout.getLineLeft(i)
                val lineY = layout.getLineBaseline(i)
                paint.color = Color.TRANSPARENT
                canvas.drawText(subString, totalPaddingLeft + lineX, totalPaddingTop
                        + lineY.toFloat(), paint)
            }
        }
    }

    init {
        val typedArray = context?.theme?.obtainStyledAttributes(attrs, R.styleable.ZTextView, defStyleAttr, defStyleRes)
        typedArray?.let {
            // A missing attribute yields -1, which resolveAndSetType ignores.
            setTextViewType(it.getInt(R.styleable.ZTextView_textViewType, -1))
            typedArray.recycle()
        }
    }

    fun setTextViewType(@ZTextViewType type: Int) {
        resolveAndSetType(this, type)
    }

    fun setTextViewFontFamily(fontFamily: String?) {
        setFontFamily(this, fontFamily)
    }

    fun setTextDrawableEnd(icon: String?) {
        setDrawableEnd(this, if (TextUtils.isEmpty(icon)) null else icon)
    }

    fun setTextDrawableStart(icon: String?) {
        setDrawableStart(this, if (TextUtils.isEmpty(icon)) null else icon)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setOnTouchListener(l: OnTouchListener?) {

        // set new touch listener, pass incoming listener to inner touch listener
        externalTouchHandler = l

        // The wrapper reads externalTouchHandler and drawableClickListener each time a touch
        // arrives, so later changes to either take effect without installing it again.
        super.setOnTouchListener(object : OnTouchListener {

            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // A caller's listener that returns true consumes the event before any drawable hit
                // test.
                val externalTouchEvent = externalTouchHandler?.onTouch(v, event) ?: false
                if (externalTouchEvent) {
                    return externalTouchEvent
                }

                // With no drawable listener, the event is reported as not consumed.
                return if (drawableClickListener == null) {
                    false
                } else event != null && isDrawableTap(this@ZTextView, event)
            }
        })
    }

    override fun scrollTo(x: Int, y: Int) {
        // When isScrollable is false, scroll requests are dropped and the content stays in place.
        if (isScrollable) {
            super.scrollTo(x, y)
        }
    }

    open fun overrideStartDrawableSize(): Int? {
        // Null when no data is set or the data has no start icon.
        return currentData?.iconStart?.size
    }

    open fun overrideEndDrawableSize(): Int? {
        return currentData?.iconEnd?.size
    }

    var currentData: ZTextData? = null

    /**
     * Evaluated once during construction, after the init block has applied the type. A maxLines of
     * -1 becomes null, and later setMaxLines calls do not update this value.
     */
    val maxLinesFromStyledAttrs: Int? = if (maxLines != -1) maxLines else null

    /**
     * Captured once during construction, like maxLinesFromStyledAttrs.
     */
    val ellipsizeFromStyledAttrs: TextUtils.TruncateAt? = ellipsize
}
