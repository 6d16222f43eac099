// Stand-in for the design library's RoundedView: a view that clips itself, background and content, to corners of
// cornerRadius pixels through its outline.
package com.zomato.sushilib.atoms.views

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

interface RoundedView {

    var cornerRadius: Float
        get() = ((this as View).outlineProvider as? RoundedOutlineProvider)?.radius ?: 0f
        set(value) {
            val view = this as View
            view.outlineProvider = RoundedOutlineProvider(value)
            view.clipToOutline = value > 0f
        }
}

private class RoundedOutlineProvider(val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
