package com.zomato.ui.atomiclib.atom.staticviews

import androidx.annotation.ColorInt
import com.zomato.sushilib.atoms.drawables.SushiIconDrawable

/**
 * An interface having the extension functions dealing with the drawables inside static-lib.
 */
interface DrawableSetters {

    /**
     * Sets a drawable to the start of the static-text-view
     *
     * @param icon The unicoded string of the icon
     * @param iconSize The size of the icon
     * @param iconColor The color of the icon
     */
    fun StaticTextView.setTextDrawableStart(icon: String?, iconSize: Int? = null, @ColorInt iconColor: Int? = null) {
        // A null or empty icon clears the start drawable.
        val drawable = if (icon.isNullOrEmpty()) {
            null
        } else {
            createDrawable(icon, iconSize, iconColor)
        }
        this.setTextDrawableStart(drawable)
    }

    /**
     * Sets a drawable to the end of the static-text-view
     *
     * @param icon The unicoded string of the icon
     * @param iconSize The size of the icon
     * @param iconColor The color of the icon
     */
    fun StaticTextView.setTextDrawableEnd(icon: String?, iconSize: Int? = null, @ColorInt iconColor: Int? = null) {
        // A null or empty icon clears the end drawable.
        val drawable = if (icon.isNullOrEmpty()) {
            null
        } else {
            createDrawable(icon, iconSize, iconColor)
        }
        this.setTextDrawableEnd(drawable)
    }

    /**
     * Creates a drawable to be set to the text view
     * from the Icon string, size and color
     *
     * @param icon The unicoded string of the icon
     * @param iconSize The size of the icon
     * @param iconColor The color of the icon
     */
    private fun StaticTextView.createDrawable(icon: String?, iconSize: Int? = null, @ColorInt iconColor: Int? = null): SushiIconDrawable {
        // Defaults follow the text: its color, and 90% of textSize (40px text gives a 36px icon).
        return SushiIconDrawable.Builder(context).setIconChar(icon).setColor(iconColor ?: getTextColor()).setIconSize(iconSize ?: (getTextSize() * 0.9).toInt()).build()
    }

}
