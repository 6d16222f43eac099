package com.zomato.ui.atomiclib.snippets

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.MarginConfigData
import com.zomato.ui.atomiclib.data.interfaces.AnimationConfig
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.utils.SnippetSpacingConfigData
import java.lang.reflect.Type

class SnippetSeparatorDataDeserializer : JsonDeserializer<SnippetConfigSeparator> {
    /**
     * Read once per deserializer. If the bridge or its Gson is null, every field below parses to
     * null and only type survives.
     */
    val gson : Gson? = AtomicUiKit.uiKitBridgeProvider?.getGsonInstance()

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SnippetConfigSeparator? {
        // if the json is null return
        if (json == null) {
            // A null element yields no separator rather than an error.
            return null
        }

        // if the json is a json object convert the json element to json object
        val jsonObject = json.asJsonObject

        // if the type is not available try to return. Type is used to map the data in "data" key to a data class
        val gsonElement = jsonObject?.get("type") ?: return  null

        // Get type from Json Element
        val type : String? = if (gsonElement.isJsonObject) {
            // Type may be wrapped, e.g. {"type":{"type":"line"}} yields "line".
            gsonElement.asJsonObject.get("type").asString
        } else {
            gsonElement.asString
        }

        // Parse Other Fields
        val colorData : ColorData? =  gson?.fromJson(jsonObject.get("color"), ColorData::class.java)
        // type_triangle takes precedence; triangle is read only when type_triangle is absent or
        // null.
        var triangleData : TriangleData? =  gson?.fromJson(jsonObject.get("type_triangle"), TriangleData::class.java)
        if (triangleData == null) {
            val triangleDataFromTriangle : TriangleData? =  gson?.fromJson(jsonObject.get("triangle"), TriangleData::class.java)
            triangleData = triangleDataFromTriangle
        }

        val bgColor : ColorData? =  gson?.fromJson(jsonObject.get("bg_color"), ColorData::class.java)
        val gradient : GradientColorData? =  gson?.fromJson(jsonObject.get("gradient"), GradientColorData::class.java)
        val title : TextData? =  gson?.fromJson(jsonObject.get("title"), TextData::class.java)
        val id : String? =  gson?.fromJson(jsonObject.get("id"), String::class.java)
        val shouldAnimate : Boolean? =  gson?.fromJson(jsonObject.get("should_animate"), Boolean::class.java)
        val margin : MarginConfigData? =  gson?.fromJson(jsonObject.get("margin"), MarginConfigData::class.java)
        val spacingConfigData : SnippetSpacingConfigData? = gson?.fromJson(jsonObject.get("spacing_config_data"), SnippetSpacingConfigData::class.java)
        val animationConfig : AnimationConfig? = gson?.fromJson(jsonObject.get("animation_config"), AnimationConfig::class.java)
        val thickness : Float? = gson?.fromJson(jsonObject.get("thickness"), Float::class.java)
        val shouldRemoveOffset : Boolean? = gson?.fromJson(jsonObject.get("should_remove_offset"), Boolean::class.java)

        // create a data type token using the type extracted depending on the type
        val dataTokenType : Type? = if (type?.lowercase() == SnippetConfigSeparatorType.TRIANGLE) {
            object : TypeToken<TriangleData>() {}.type
        } else {
            null
        }

        // create a key to get the data from the json and parse the key from the data type token to a data class
        val key = "type_$type"
        val data : Any? = dataTokenType?.let {
            // First non-null wins: the key named by the raw type, then "data", then the type_ key.
            val dataElement: JsonElement? = jsonObject?.get(type) ?: jsonObject?.get("data") ?: jsonObject?.get(key)

            if (dataElement != null) {
                gson?.fromJson<Any>(dataElement, it)
            } else {
                null
            }
        }

        // Remaining fields are passed by position, so their order must match the
        // SnippetConfigSeparator constructor.
        return SnippetConfigSeparator(
            SnippetConfigSeparatorType(type = type, spacingConfigData = spacingConfigData),
            data,
            colorData,
            triangleData,
            bgColor,
            gradient,
            title,
            id,
            shouldAnimate,
            animationConfig,
            margin,
            thickness,
            shouldRemoveOffset
        )
    }
}
