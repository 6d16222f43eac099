/*
 * Lays out a horizontal row with an optional image followed by text, built in code rather than
 * inflated. setData shows the image only for a non-empty URL. It sizes the image from the image
 * data through setImageSize and separates it from the text with left padding. It then binds the
 * text and hides the whole row when neither child is visible.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPX
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.snippet.commons.R

class ZImageWithTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val textView: StaticTextView = StaticTextView(context)
    val imageView: ZRoundedImageView = ZRoundedImageView(context)

    /**
     * Left padding on the text, applied only while the image is shown.
     */
    val imageTextGap: Int = resources.getDimensionPixelOffset(R.dimen.size_3)
    val defaultDrawablePadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
    val defaultImageSize = resources.getDimensionPixelOffset(R.dimen.dimen_14)

    init {
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = HORIZONTAL
        gravity = Gravity.START or Gravity.CENTER_VERTICAL

        imageView.layoutParams =
            LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Starts at the default square size; setImageSize replaces it only when the image
                // data gives both dimensions.
                height = defaultImageSize
                width = defaultImageSize
            }

        // The image is added first, so it sits at the start of the row, before the text.
        addView(imageView)
        addView(textView)
    }

    fun setData(textData: ZTextData,
                imageData: ImageData?,
                drawablePadding: Int? = null,
                minLines: Int = Integer.MIN_VALUE) {
        // A null image or a null or empty URL hides the image and clears the text padding left by
        // an earlier bind that had an image.
        if (imageData?.url.isNullOrEmpty()) {
            imageView.visibility = View.GONE
            textView.setPadding(0, 0, 0, 0)
        } else {
            imageView.visibility = View.VISIBLE
            textView.setPadding(imageTextGap, 0, 0, 0)
            imageView.cornerRadius = 0f
            setImageSize(imageData)
            imageView.setImageData(imageData, 1f)
        }
        textView.compoundDrawablePadding = drawablePadding ?: defaultDrawablePadding
        textView.setTextData(textData, minLines = minLines)
        // The row becomes GONE only when neither the image nor the text ends up VISIBLE.
        this.visibility = if (imageView.visibility == View.VISIBLE || textView.visibility == View.VISIBLE) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setImageSize(imageData: ImageData?) {
        // Both dimensions are required; if either is missing, the current size, possibly from a
        // previous bind, is kept.
        if (imageData?.height == null || imageData.width == null) {
            return
        }
        (imageView.layoutParams as? LayoutParams)?.let { params ->
            val height = imageData.height?.dpToPX() ?: defaultImageSize
            val width = imageData.width?.dpToPX() ?: defaultImageSize
            // Each dp side goes through dpToPX, e.g. 20 × 40 dp data gives a px height and width
            // that are written into the existing params only when either differs from the current
            // size.
            if (height != params.height || width != params.width) {
                params.apply {
                    this.height = height
                    this.width = width
                }
            }
        }
    }
}
