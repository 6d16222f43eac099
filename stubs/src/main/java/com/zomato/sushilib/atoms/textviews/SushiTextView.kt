// Stand-in for the design library's SushiTextView: an AppCompatTextView that sets its font weight and family and
// shows icon-font glyphs as start and end drawables.
package com.zomato.sushilib.atoms.textviews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.zomato.sushilib.atoms.drawables.SushiIconDrawable

open class SushiTextView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    @Suppress("UNUSED_PARAMETER") defStyleRes: Int
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setTextFontWeight(weight: Int) {
        typeface = Typeface.create(typeface, weight, typeface?.isItalic == true)
    }

    fun setTextFontFamily(fontFamily: String?) {
        typeface = Typeface.create(fontFamily, typeface?.style ?: Typeface.NORMAL)
    }

    fun setDrawableStart(textView: TextView, iconCode: String?) {
        val current = textView.compoundDrawablesRelative
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            iconDrawable(textView, iconCode), current[1], current[2], current[3]
        )
    }

    fun setDrawableEnd(textView: TextView, iconCode: String?) {
        val current = textView.compoundDrawablesRelative
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            current[0], current[1], iconDrawable(textView, iconCode), current[3]
        )
    }

    /** The glyph in the text's colour and size; null for an empty code. */
    private fun iconDrawable(textView: TextView, iconCode: String?): SushiIconDrawable? =
        if (iconCode.isNullOrEmpty()) null
        else SushiIconDrawable.Builder(context).setIconChar(iconCode).setColor(textView.currentTextColor)
            .setIconSize(textView.textSize.toInt()).build()
}
