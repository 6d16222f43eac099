/*
 * Loads media into an ImageView with Glide along one of two paths. If the thumbnail is already
 * loaded, the full url goes straight into the view and the listener is never called. Otherwise the
 * thumbUrl is loaded into a custom target, which passes the drawable, failures and clears to the
 * listener.
 */
package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.zomato.ui.atomiclib.init.AtomicUiKit

object ImageLoadUtils {
    fun loadImageWithBlur(
        view: ImageView,
        mediaDetailsData: MediaDetailsData?,
        @ColorRes placeholder: Int,
        onLoadCompleteListener: ImageLoadComplete?,
        context: Context
    ) {

        // Null data, or a false or null flag, takes the thumbnail path, where a missing width or
        // height becomes 0.
        if (mediaDetailsData?.isThumbLoaded == true)
            Glide.with(view.context).load(mediaDetailsData.url).centerCrop()
                .placeholder(placeholder).into(view)
        else
            Glide.with(context).load(mediaDetailsData?.thumbUrl).centerCrop()
                .override(mediaDetailsData?.imageWidth ?: 0, mediaDetailsData?.imageHeight ?: 0)
                .into(object : CustomTarget<Drawable>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // Glide's error drawable is dropped, so the listener receives a null
                        // cause.
                        onLoadCompleteListener?.onLoadFailed(null)
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: com.bumptech.glide.request.transition.Transition<in Drawable>?
                    ) {
                        try {
                            // Errors thrown by the listener are caught, reported back to it as a
                            // failure and logged.
                            onLoadCompleteListener?.onResourceReady(resource, view)
                        } catch (exception: Throwable) {
                            onLoadCompleteListener?.onLoadFailed(exception)
                            AtomicUiKit.uiKitBridgeProvider?.logException(exception)
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // The view is not cleared when the context's activity is already
                        // destroyed.
                        if (context.activity().checkIfActivityIsDestroyed()) {
                            return
                        } else {
                            try {
                                Glide.with(context).clear(view)
                            } catch (exception: Throwable) {
                                onLoadCompleteListener?.onLoadFailed(exception)
                                AtomicUiKit.uiKitBridgeProvider?.logException(exception)
                            }

                        }
                    }

                })


    }
}
