/*
 * Mutable settings for the dashed underline span: colours, dash geometry, offset and stroke width.
 */
package com.zomato.ui.atomiclib.utils

import android.graphics.Paint

data class DashedUnderlineConfig(
    var color: Int,
    var dashLength: Float,
    var mOffsetY: Float,
    var strokeWidth: Float,
    var dashGap: Float,
    var textPaint: Paint? = null,
    val mTextColor: Int? = null,
)
