package com.zomato.ui.atomiclib.data

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.zomato.ui.atomiclib.R

/**
 * Status bar look for StatusBarConfigurer: the icon style, and the bar colour as a resource or,
 * winning over it, a colour int.
 */
data class StatusBarConfig(
    val statusBarColorType: StatusBarColorType,
    @ColorRes val statusBarColor: Int,
    @ColorInt val statusBarColorInt: Int? = null
) {
    /**
     * DARK is a dark bar with light icons, LIGHT a light bar with dark icons.
     */
    enum class StatusBarColorType { DARK, LIGHT }

    companion object {
        val DEFAULT = StatusBarConfig(StatusBarColorType.LIGHT, R.color.sushi_white)
        val Z_DARK = StatusBarConfig(StatusBarColorType.DARK, R.color.sushi_black)
    }
}
