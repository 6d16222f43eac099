// Stand-in for the design library's SushiIconTextView: an AppCompatTextView whose text is icon-font glyphs, drawn
// with the theme's icon font (attribute fontFamilyIcon) when the theme gives one.
package com.zomato.sushilib.atoms.textviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zomato.sushilib.R
import com.zomato.sushilib.utils.theme.ResourceThemeResolver

open class SushiIconTextView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    @Suppress("UNUSED_PARAMETER") defStyleRes: Int
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        ResourceThemeResolver.getThemedFontFromAttr(context, R.attr.fontFamilyIcon)?.let { typeface = it }
    }
}
