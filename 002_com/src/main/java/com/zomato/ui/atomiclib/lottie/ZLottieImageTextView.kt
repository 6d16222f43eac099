/*
 * Lays out a lottie image and a title side by side in a horizontal row and binds both from one
 * ZImageTitleInterface. setData sends the image data to the image child with setData's defaults
 * and sends the title through markdown formatting. The helper methods change the image's gravity,
 * or the size and margins of one of its inner views, and can be called after binding.
 */
package com.zomato.ui.atomiclib.lottie

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.DimenRes
import androidx.annotation.StyleRes

import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.zdatainterfaces.ZImageTitleInterface
import com.zomato.ui.atomiclib.utils.setMargin
import com.zomato.ui.atomiclib.utils.setTextDataWithMarkdown
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ZLottieImageTextView @JvmOverloads constructor(
    ctx: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes),
    DataBindable<ZImageTitleInterface> {

    val lottieImageView = ZLottieImageView(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.START
            marginEnd = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        }
    }

    val title = ZTextView(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
    }

    init {
        // Image is added before title, so it appears at the start of the row, with a macro spacing
        // gap before the title.
        addView(lottieImageView)
        addView(title)
        orientation = HORIZONTAL
    }

    override fun setData(t: ZImageTitleInterface?) {
        lottieImageView.setData(t?.zImageData)
        title.setTextDataWithMarkdown(t?.zTitleData)
    }

    fun setLottieImageViewGravity(gravity: Int) {
        // Reuses the existing LinearLayout params, so the image's size and end margin stay as they
        // were.
        lottieImageView.layoutParams = (lottieImageView.layoutParams as? LayoutParams)?.apply {
            this.gravity = gravity
        }
    }

    fun setupLottieImageViewParams(
        width: Int,
        height: Int,
        @DimenRes marginStart: Int?,
        @DimenRes marginEnd: Int?,
        isChangeForLottie: Boolean = false
    ) {
        // isChangeForLottie picks the animation child instead of the static image child, and the
        // other child keeps its params.
        val view: View =
            if (isChangeForLottie) {
                lottieImageView.lottieAnimationView
            } else {
                lottieImageView.imageView
            }
        // New params replace the old ones and drop any margins, so the margins are applied
        // afterwards.
        view.layoutParams = LayoutParams(width, height)
        view.setMargin(start = marginStart, end = marginEnd)
    }
}
