/*
 * Turns a rating JSON object into RatingSnippetItemData by reading its "type" string, then
 * decoding the nested object stored under a key with that same name into the class mapped for that
 * type. Decoding goes through the shared Gson held by AtomicUiKit. A missing type, an unmapped
 * type or no Gson instance all yield an item of null, while the type string is still kept.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.StarRatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.init.AtomicUiKit
import java.io.Serializable
import java.lang.reflect.Type

class RatingItemJsonDeserializer : JsonDeserializer<RatingSnippetItemData> {

    companion object {
        /**
         * Returns null for unrecognised keys; the two solo_star keys share one class, and so do
         * the two toggle_rating keys.
         */
        fun getRatingSnippetItemClazz(type: String): Class<out Serializable>? =
            when (type) {
                "stars" -> RatingData::class.java
                "solo_star", "solo_star_v2" -> StarRatingData::class.java
                "tag" -> TagData::class.java
                "text" -> TextRatingItemData::class.java
                "tag_v2" -> V2TagRatingData::class.java
                "tag_v3" -> V3TagRatingData::class.java
                "tag_v4" -> V4RatingData::class.java
                "progress_bar" -> ProgressBarRatingData::class.java
                "bar" -> BarRatingData::class.java
                "toggle_rating" -> ToggleRatingData::class.java
                "toggle_rating_text" -> ToggleRatingData::class.java
                "block" -> BlockRatingItemData::class.java
                else -> null
            }
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): RatingSnippetItemData {
        val jsonObject = json?.asJsonObject

        // For example, {"type":"tag","tag":{...}} reads "tag" here and then decodes the object
        // under the "tag" key as TagData.
        val jsonElementType = jsonObject?.get("type")
        val type = jsonElementType?.asString
        var data: Serializable? = null

        // When there is no type, this block is skipped and data stays null.
        type?.let { typeValue:String ->
            jsonObject?.get(typeValue).let {
                val typeDataElement = it
                val clazz = getRatingSnippetItemClazz(typeValue)
                // Gson is taken from AtomicUiKit at call time, so no item can be decoded until it
                // has been set there.
                data = AtomicUiKit.gson?.let {
                    clazz?.let { itClazz ->
                        it.fromJson(typeDataElement, itClazz)
                    }
                }
            }
        }

        // The result is never null, even when decoding produced nothing, so callers must check
        // ratingData rather than the returned object.
        return RatingSnippetItemData(
            ratingType = type,
            ratingData = data,
        )
    }
}
