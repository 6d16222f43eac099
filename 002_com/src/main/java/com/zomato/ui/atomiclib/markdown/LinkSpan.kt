/*
 * A clickable span that, on tap, passes its link and the tapped view's context to
 * AtomicUiKit.triggerDeeplink when the link is non-empty; it draws without an underline.
 */
package com.zomato.ui.atomiclib.markdown

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.zomato.ui.atomiclib.init.AtomicUiKit

class LinkSpan(private val link: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        val context = widget.context
        context?.let {
            if (link.length > 0) {
                AtomicUiKit.triggerDeeplink(it, link.toString())
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
