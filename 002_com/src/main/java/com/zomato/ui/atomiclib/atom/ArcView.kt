package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

// A view that draws one arc of the ZProgressLoader
internal class ArcView(
    context: Context,
    private val loader: ZProgressLoader,
    private val isInner: Boolean,
    private val paint: Paint
) : View(context) {

    /**
     * Reused on every draw so onDraw allocates nothing.
     */
    val rectF = RectF()
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // get the rect bounds in which the arc will be drawn
        rectF.set(
            // leftBound: left + strokeWidth
            0f + loader.strokeWidth,
            // topBound: top + strokeWidth
            0f + loader.strokeWidth,
            // rightBound: left + innerSize - strokeWidth OR left + loaderSize - strokeWidth
            (if (isInner) loader.loaderSize * ZProgressLoader.INNER_SIZE_PERCENTAGE else loader.loaderSize).toFloat() - loader.strokeWidth,
            // bottomBound: top + innerSize - strokeWidth OR top + loaderSize - strokeWidth
            (if (isInner) loader.loaderSize * ZProgressLoader.INNER_SIZE_PERCENTAGE else loader.loaderSize).toFloat() - loader.strokeWidth
        )
        // Draw the arc
        canvas.drawArc(
            rectF,
            0f,
            // set the sweep angle of the arc based on whether the arc is the innerArc
            (if (isInner) ZProgressLoader.INNER_ARC_SWEEP_ANGLE else ZProgressLoader.OUTER_ARC_SWEEP_ANGLE),
            false,
            paint
        )
    }
}
