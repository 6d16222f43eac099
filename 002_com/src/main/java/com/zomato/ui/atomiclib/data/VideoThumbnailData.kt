/*
 * Adds a Gson-mapped "bitmap" string to ImageData and passes the superclass an empty url.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData

class VideoThumbnailData(
    @Expose @SerializedName("bitmap") var bitmap:String?=null
):ImageData(url = "")
