// Stand-in for the image loader library's ZImageLoader: loads an image URL into an ImageView through Glide.
package com.zomato.zimageloader

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener

object ZImageLoader {

    @JvmStatic
    fun displayImage(imageView: ImageView?, url: String?, listener: RequestListener<Drawable>?) {
        imageView ?: return
        Glide.with(imageView).load(url).listener(listener).into(imageView)
    }
}
