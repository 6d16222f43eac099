/*
 * Smooth scroller that lands its target view aligned to the left, right or centre of the list box,
 * chosen by an alignment string.
 */
package com.zomato.ui.atomiclib.utils

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class CenterSmoothScroller(context: Context, private val scrollAlignment: String) :
    LinearSmoothScroller(context) {
    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        // In the centre case, box 0..1000 and view 100..300 give 500 minus 200, a 300 px scroll.
        return if (scrollAlignment == ScrollAlignment.LEFT.alignment) {
            boxStart - viewStart
        } else if (scrollAlignment == ScrollAlignment.RIGHT.alignment) {
            boxEnd - viewEnd
        } else {
            (boxEnd - boxStart) / 2 + boxStart - ((viewEnd - viewStart) / 2 + viewStart)
        }
    }
}
