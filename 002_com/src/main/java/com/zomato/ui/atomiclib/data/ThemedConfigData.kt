/*
 * Gson builds this model through the nested deserializer. That deserializer reads "component_type"
 * and "theme" as strings and picks a target Type from the component type. It then parses the
 * matching payload with AtomicUiKit's shared gson, so themedData ends up as whatever object that
 * Type describes, or null. Callers must check `type` to know how to cast themedData.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.init.AtomicUiKit
import java.io.Serializable
import java.lang.reflect.Type

@JsonAdapter(ThemedConfigData.ThemedConfigJsonDeserializer::class)
data class ThemedConfigData(
    @SerializedName("theme")
    @Expose
    val theme: String? = null,

    @SerializedName("component_type")
    @Expose
    val type: String? = null,

    @Expose
    val themedData: Any? = null
) : Serializable {
    companion object {
        const val TYPE = "component_type"
        const val THEME = "theme"
        const val THEMED_DATA = "themedData"

        const val TYPE_IMAGE = "image"
        const val TYPE_ANIMATION = "animation"
        const val TYPE_GRADIENT = "gradient"
        const val TYPE_COLOR = "color"
    }

    class ThemedConfigJsonDeserializer : JsonDeserializer<ThemedConfigData> {

        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ThemedConfigData {

            // asJsonObject throws if the element is not a JSON object, and asString throws on
            // non-primitive values, so malformed input fails here rather than yielding an empty
            // model.
            val jsonObject = json?.asJsonObject
            val type = jsonObject?.get(TYPE)?.asString
            val theme = jsonObject?.get(THEME)?.asString

            // Only these four component types choose a target Type; any other or missing type
            // leaves themedData null even when a payload is present.
            val deserializedValue = when (type) {
                TYPE_IMAGE -> {
                    ImageTypeToken().type
                }
                TYPE_ANIMATION -> {
                    AnimationTypeToken().type
                }
                TYPE_COLOR -> {
                    ColorTypeToken().type
                }
                TYPE_GRADIENT -> {
                    GradientTypeToken().type
                }
                else -> null
            }
            // The payload sits under the component type's key, or under "themedData" as a fallback
            val deserializedData = deserializedValue?.let {
                val data = type?.let { jsonObject?.get(type) } ?: jsonObject?.get(THEMED_DATA)
                data?.let {
                    // If AtomicUiKit.gson is null, themedData stays null instead of throwing.
                    AtomicUiKit.gson?.fromJson<Any>(data, deserializedValue as Type)
                }
            }
            // Theme and type are kept even when the payload could not be parsed.
            return ThemedConfigData(theme = theme, type = type, themedData = deserializedData)
        }
    }

    override fun toString(): String {
        return "ThemedConfigData(theme=$theme, type=$type, themedData=$themedData)"
    }


}
