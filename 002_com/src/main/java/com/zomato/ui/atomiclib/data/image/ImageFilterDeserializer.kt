/*
 * Turns a JSON filter object into an ImageFilter that keeps only the type string; data is always
 * null.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ImageFilterDeserializer : JsonDeserializer<ImageFilter> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ImageFilter? {
        if (json == null) return null
        try {
            val jsonObject = json.asJsonObject ?: return null
            // Example: {"type":"grayscale","grayscale":{}} gives ImageFilter("grayscale", null); a
            // missing "type" key gives null.
            val type = jsonObject.get("type")?.asString ?: return null
            // The payload under the type key must be an object, otherwise the filter is rejected
            jsonObject.get(type)?.asJsonObject

            return ImageFilter(type, null)
        } catch (_: IllegalStateException) {

        } catch (_: ClassCastException) {
        }
        // Reached only after one of the caught exceptions, so malformed input yields null instead
        // of failing the whole parse.
        return null
    }
}
