/*
 * Builds BucketData from JSON by reading the string under the token key and matching it against
 * each ColorToken entry's token.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class BucketDataDeserializer : JsonDeserializer<BucketData> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BucketData {
        // A token name that matches no entry leaves tokenData null rather than failing.
        val stringToken = json?.asJsonObject?.get(BucketData.TOKEN)?.asString
        return BucketData(
            tokenData = ColorToken.entries.find { it.token == stringToken }
        )
    }
}
