/*
 * Underline settings for SolidUnderlineSpan: offset below the baseline, stroke width and an
 * optional color.
 */
package com.zomato.ui.atomiclib.utils

data class SolidUnderlineConfig(
    var mOffsetY: Float,
    var strokeWidth: Float,
    val mTextColor: Int? = null
)
