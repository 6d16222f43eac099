/*
 * Image filter from JSON, built by ImageFilterDeserializer; type names the filter, such as
 * grayscale, and data holds optional parameters.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.JsonAdapter
import java.io.Serializable

@JsonAdapter(ImageFilterDeserializer::class)
class ImageFilter(val type: String, val data: Any?) : Serializable {

    companion object {
        const val IMAGE_FILTER_TYPE_GRAYSCALE = "grayscale"
        const val GRAYSCALE_NO_SATURATION = 0.0f
    }
}
