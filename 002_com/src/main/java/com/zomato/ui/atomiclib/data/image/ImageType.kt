/*
 * Image shapes that Gson reads from the JSON strings "circle" and "rounded".
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.SerializedName

enum class ImageType {
    @SerializedName("circle")
    CIRCLE,

    @SerializedName("rounded")
    ROUNDED
}
