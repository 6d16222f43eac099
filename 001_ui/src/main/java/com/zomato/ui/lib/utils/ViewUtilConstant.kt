/*
 * Holds shared constants for view code: an invalid-position sentinel, animation durations in
 * milliseconds, three string keys and a default blur radius.
 */
package com.zomato.ui.lib.utils

object ViewUtilConstant {
    const val INVALID_POSITION: Int = -1
    const val ANIM_DURATION_SMALL = 500L
    const val ANIM_DURATION_MEDIUM = 1000L
    const val ANIM_DURATION_SEMI_LARGE = 1500L
    const val JUMBO_VAR5 = "var5"
    const val JUMBO_VAR6 = "var6"
    const val JUMBO_VAR2 = "var2"
    const val DEFAULT_BLUR_RADIUS = 30
}
