// Stand-in for the design library's ResourceThemeResolver: reads colours from resources, and colours and fonts from
// the attributes of a context's theme.
package com.zomato.sushilib.utils.theme

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

object ResourceThemeResolver {

    @JvmStatic
    @ColorInt
    fun getColor(context: Context?, @ColorRes colorRes: Int): Int =
        context?.let { ContextCompat.getColor(it, colorRes) } ?: Color.TRANSPARENT

    /**
     * A colour value or colour resource (a state list gives its default colour); transparent when the theme does not
     * set the attribute.
     */
    @JvmStatic
    @ColorInt
    fun getThemedColorFromAttr(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return Color.TRANSPARENT
        return when {
            value.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT -> value.data
            value.resourceId != 0 -> ContextCompat.getColor(context, value.resourceId)
            else -> Color.TRANSPARENT
        }
    }

    /**
     * A font resource (throws Resources.NotFoundException if it can't be loaded) or a family name; null when the
     * theme does not set the attribute.
     */
    @JvmStatic
    fun getThemedFontFromAttr(context: Context, @AttrRes attr: Int): Typeface? {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return null
        return when {
            value.resourceId != 0 -> ResourcesCompat.getFont(context, value.resourceId)
            value.type == TypedValue.TYPE_STRING -> Typeface.create(value.string.toString(), Typeface.NORMAL)
            else -> null
        }
    }
}
