/*
 * Draws a rounded placeholder block with the corner radius from shimmer_corner_radius. Its fill
 * color comes, in order of priority, from the process-wide defaultShimmerColor, the bgColor style
 * attribute, or the default_shimmer_child_view_color resource.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StyleRes
import com.zomato.sushilib.atoms.views.RoundedView
import com.zomato.ui.atomiclib.R

class ShimmerChildView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0,
) : View(
    context,
    attrs,
    defStyleAttr,
    defStyleRes,
),
    RoundedView {
    companion object {
        /**
         * Only init reads this, so a change affects views created afterwards, not existing ones.
         */
        var defaultShimmerColor: Int? = null
    }

    init {
        val theme: Resources.Theme? = context.theme
        val a =
            theme?.obtainStyledAttributes(
                attrs,
                R.styleable.ShimmerChildView,
                0,
                0,
            )
        val defaultShimmerColorInternal = R.color.default_shimmer_child_view_color
        val color: Int
        try {
            color =
                a?.getColor(
                    R.styleable.ShimmerChildView_bgColor,
                    Color.WHITE,
                ) ?: Color.WHITE

            // This is null only when the theme is null; a missing attribute yields 0F, so the
            // radius is still assigned.
            val cornerRadiusValue: Float? =
                a?.getDimension(R.styleable.ShimmerChildView_shimmer_corner_radius, 0F)
            if (cornerRadiusValue != null) {
                cornerRadius = cornerRadiusValue
            }
        } finally {
            a?.recycle()
        }

        // A global default color wins over the styled one.
        setBackgroundColor(
            defaultShimmerColor
                ?: if (color == Color.WHITE) {
                    resources.getColor(defaultShimmerColorInternal)
                } else {
                    color
                },
        )
    }
}
