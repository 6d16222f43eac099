/*
 * Turns a border JSON object into a Border.BorderType by reading its "border_type" string and then
 * parsing the nested object stored under that same key. For example,
 * {"border_type":"dashed","dashed":{...}} becomes DashedBorderData. Any other type keeps its
 * string but gets null data.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.init.AtomicUiKit

import java.lang.reflect.Type

class BorderDataDeserializer : JsonDeserializer<Border.BorderType> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Border.BorderType {
        val obj = json?.asJsonObject
        val type = obj?.get("border_type")?.asString
        return Border.BorderType(
            type,
            deserializeJson(obj, type)
        )
    }

    fun deserializeJson(jsonObject: JsonObject?, type: String?): Any? =
        type?.let {
            val borderDataType = getBorderData(type)
            // The payload is looked up under a key equal to the type string itself.
            val data = jsonObject?.get(it)
            borderDataType?.let { AtomicUiKit.gson?.fromJson<Any>(data, it) }
        }


    /**
     * Only DASHED maps to a type here; any other value, including null, yields null.
     */
    fun getBorderData(type: String?): Type? {
        return when (type) {
            BorderTypeConstants.DASHED -> object : TypeToken<DashedBorderData>() {}.type
            else -> null
        }
    }
}
