// Stand-in for the design library's SushiCircleImageView: an AppCompatImageView that clips what it draws, background
// included, to the circle centred in its bounds.
package com.zomato.sushilib.atoms.imageviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class SushiCircleImageView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    @Suppress("UNUSED_PARAMETER") defStyleRes: Int
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val clipPath = Path()

    override fun draw(canvas: Canvas) {
        clipPath.reset()
        clipPath.addCircle(width / 2f, height / 2f, minOf(width, height) / 2f, Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.draw(canvas)
        canvas.restoreToCount(save)
    }
}
