package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * Pairs an API call with the media to render. Both parts are optional and stay null when absent
 * from the payload.
 */
data class PerformApiCallAndRenderMediaActionData(
        /**
         * the api block call to be performed
         */
        @SerializedName("api_data")
        @Expose
        val apiData: ApiCallActionData? = null,

        /**
         * media to be rendered
         */
        @SerializedName("media")
        @Expose
        val media: ImageData? = null
) : ActionData, Serializable
