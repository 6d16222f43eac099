/*
 * Holds a rating type string and an untyped payload; Gson builds it through
 * RatingItemJsonDeserializer rather than by field reflection.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.JsonAdapter

import java.io.Serializable

@JsonAdapter(RatingItemJsonDeserializer::class)
data class RatingSnippetItemData(var ratingType:String? = null, var ratingData:Any? = null) : Serializable {
    companion object {
        const val TYPE = "type"
    }
}
