/*
 * Turns a tooltip JSON object into ZTooltipGenericData by reading its "type" string and choosing
 * one of four tooltip classes for the payload. The payload is parsed with AtomicUiKit.gson. An
 * unknown or missing type gives a null payload, but the raw type string is still kept.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.init.AtomicUiKit
import java.lang.reflect.Type

class GenericTooltipDeserializer : JsonDeserializer<ZTooltipGenericData> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ZTooltipGenericData {
        // asJsonObject throws if the element is not a JSON object.
        val jsonObject = json?.asJsonObject
        val typeElem = jsonObject?.get("type")
        val type = typeElem?.asString
        val data = typeElem?.asString?.let { key ->
            val type = when (key) {
                "tooltip_type_1" -> object : TypeToken<TooltipDataType1>() {}.type
                "tooltip_type_2" -> object : TypeToken<TooltipDataType2>() {}.type
                "tooltip_type_3" -> object : TypeToken<TooltipDataType3>() {}.type
                "tooltip_type_4" -> object : TypeToken<TooltipDataType4>() {}.type
                else -> null
            }
            // Looks first under the key named by the type, then falls back to "data". For example,
            // "tooltip_type_2" reads jsonObject["tooltip_type_2"] first.
            val data = jsonObject?.get(key) ?: jsonObject?.get("data")
            val gson = if (type != null) AtomicUiKit.gson else null
            // If neither key exists, data is null and Gson returns null for it.
            if (type != null && gson != null) gson.fromJson<BaseTooltipData>(data, type) else null
        }
        return ZTooltipGenericData(type, data)
    }
}
