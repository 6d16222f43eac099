/*
 * An action payload with one optional image, which Gson reads from the image key.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData

data class ImagePreviewActionData(
        @SerializedName("image")
        @Expose
        val imageData: ImageData? = null): ActionData
