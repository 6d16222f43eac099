package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An Action to open the image upload page, optionally in preview mode.
 */
data class OpenImageUploadPageData(
        @SerializedName("preview_mode")
        @Expose
        val isPreviewMode: Boolean? = null
) : ActionData
