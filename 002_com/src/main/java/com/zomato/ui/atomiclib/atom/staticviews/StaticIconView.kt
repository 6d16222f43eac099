package com.zomato.ui.atomiclib.atom.staticviews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.annotation.StyleRes
import androidx.core.content.res.ResourcesCompat
import com.zomato.sushilib.utils.theme.ResourceThemeResolver
import com.zomato.ui.atomiclib.R

/**
 * Text view whose glyphs come from an icon typeface, taken from the theme's fontFamilyIcon
 * attribute.
 */
class StaticIconView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, @StyleRes defStyleRes: Int = 0) : StaticTextView(ctx, attrs, defStyleAttr, defStyleRes) {

    init {
        val tf = ResourceThemeResolver.getThemedFontFromAttr(context, R.attr.fontFamilyIcon)

        // Falls back to the bundled icon font when the theme gives none or only the default typeface
        if (tf == null || tf == Typeface.DEFAULT)
            setTypeFace(ResourcesCompat.getFont(context, R.font.wasabicons))
        else
            setTypeFace(tf)
    }

}
