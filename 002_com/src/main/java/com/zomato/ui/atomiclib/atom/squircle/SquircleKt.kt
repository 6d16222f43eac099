/*
 * Extension functions that give a view a squircle background from per-corner radii. One fills it
 * with a linear gradient and the other with a solid color. Both pass border settings to
 * Squircle.formSquircleData and set the resulting SquircleShapeDrawable as the view's background.
 */
@file:JvmName("SquircleKt")

package com.zomato.ui.atomiclib.atom.squircle

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorInt
import com.zomato.ui.atomiclib.data.GradientColorData

fun View?.setPartialSquircleBackgroundDrawable(
    gradientColorData: GradientColorData,
    cornerRadii: FloatArray,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
    @ColorInt strokeColor: Int? = null,
    strokeWidth: Int? = null
) {
    // A null receiver makes the call do nothing.
    this?.let { view ->
        val colors = gradientColorData.colors?.takeIf { it.isNotEmpty() }
        // If the gradient colors are null or empty, nothing is built and the view keeps its
        // current background.
        colors?.let {
            SquircleShapeDrawable(
                Squircle.formSquircleData(
                    cornerRadius = cornerRadii,
                    gradientType = GradientDrawable.LINEAR_GRADIENT,
                    gradientColors = it,
                    context = view.context,
                    borderWidth = strokeWidth,
                    borderColor = strokeColor
                )
            ).apply {
                view.background = this
            }
        }
    }
}

fun View?.setPartialSquircleBackgroundDrawable(
    backgroundColor: Int,
    cornerRadii: FloatArray,
    strokeColor: Int,
    strokeWidth: Int,
) {
    // Gradient colors are passed as null so that backgroundColor fills the shape. In this overload
    // the stroke color and width are required.
    this?.let { view ->
        SquircleShapeDrawable(
            Squircle.formSquircleData(
                cornerRadius = cornerRadii,
                bgColor = backgroundColor,
                gradientColors = null,
                gradientType = GradientDrawable.LINEAR_GRADIENT,
                context = view.context,
                borderWidth = strokeWidth,
                borderColor = strokeColor
            )
        ).apply {
            view.background = this
        }
    }
}
