/*
 * Image helpers: load an ImageData/ZImageData url into an ImageView through Glide with its scale
 * type, corner radius, transparency and placeholder colour, optionally hiding the view when there
 * is nothing to show.
 */
package com.zomato.ui.atomiclib.utils

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ScaleType
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.init.AtomicUiKit

private fun ScaleType?.toImageViewScaleType(): ImageView.ScaleType? =
    this?.let { scaleType -> ImageView.ScaleType.values().firstOrNull { it.name == scaleType.name } }

private fun ImageData.toZImageData(): ZImageData = ZImageData.create(this, scaleType = scaleType.toImageViewScaleType())

/**
 * The data's scale type, or defaultScaleType when it has none; neither keeps the current one.
 */
fun ImageView.setScaleMode(scaleType: ScaleType?, defaultScaleType: ImageView.ScaleType? = null) {
    (scaleType.toImageViewScaleType() ?: defaultScaleType)?.let { this.scaleType = it }
}

/**
 * 0 shows the image in greys, 1 in its own colours.
 */
fun ImageView.setImageWithSaturation(saturation: Float) {
    colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(saturation) })
}

/**
 * Loads the image (the view's visibility is left alone). The data's aspect ratio, else the given
 * one, is applied to a ZRoundedImageView.
 */
fun ImageView?.setImageData(imageData: ZImageData?, aspectRatio: Float? = null, withPlaceholder: Boolean = true) {
    this ?: return
    imageData ?: return
    imageData.scaleType?.let { scaleType = it }
    (this as? ZRoundedImageView)?.let { view ->
        (imageData.aspectRatio ?: aspectRatio)?.let { view.aspectRatio = it }
        imageData.border?.radius?.let { view.setCornerRadius(it.toFloat().dpToPX()) }
    }
    alpha = 1f - (imageData.transparency ?: 0f)
    val placeholder = if (withPlaceholder) {
        context.getColorFromData(imageData.placeHolderColor) ?: imageData.getBgColor(context)
    } else null
    val url = AtomicUiKit.getInterceptedImageUrl(imageData.url, imageData.imageDimensionInterface)
    try {
        var request = Glide.with(context).load(url)
        placeholder?.let { request = request.placeholder(ColorDrawable(it)) }
        request.into(this)
    } catch (e: Exception) {
        AtomicUiKit.logException(e)
    }
}

fun ImageView?.setImageData(imageData: ImageData?, aspectRatio: Float? = null) =
    setImageData(imageData?.toZImageData(), aspectRatio)

/**
 * Shows and loads the image, or hides the view when there is no data or url.
 */
fun ImageView?.setImageDataWithVisibility(imageData: ZImageData?, aspectRatio: Float? = null) {
    this ?: return
    if (imageData == null || imageData.url.isNullOrBlank()) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    setImageData(imageData, aspectRatio)
}

fun ImageView?.setImageDataWithVisibility(imageData: ImageData?, aspectRatio: Float? = null) =
    setImageDataWithVisibility(imageData?.toZImageData(), aspectRatio)

@JvmName("setImageDataWithVisibilityOf")
fun setImageDataWithVisibility(imageView: ImageView?, data: ImageData?) = imageView.setImageDataWithVisibility(data)

@JvmName("setImageDataWithVisibilityOf")
fun setImageDataWithVisibility(imageView: ImageView?, data: ZImageData?) = imageView.setImageDataWithVisibility(data)

/**
 * setImageDataWithVisibility without a placeholder colour while the image loads.
 */
fun ImageView?.setImageDataWithNoPlaceholder(imageData: ImageData?) {
    this ?: return
    val data = imageData?.toZImageData()
    if (data == null || data.url.isNullOrBlank()) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    setImageData(data, withPlaceholder = false)
}
