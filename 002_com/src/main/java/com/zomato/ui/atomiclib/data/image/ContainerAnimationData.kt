/*
 * Describes a container animation read from JSON as a type string, an optional
 * ContainerAnimationConfig and, for some types, a typed payload. Gson hands each object to the
 * nested deserializer. The deserializer reads "type" and "config" with AtomicUiKit.gson and picks
 * a payload class from the lower-cased type. It then reads the payload from the key spelled
 * exactly as the type. The payload is kept as Any, so using it needs a cast that matches the type.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.init.AtomicUiKit

import java.io.Serializable
import java.lang.reflect.Type

/**
 * Gson reads this class through ContainerAnimationJsonDeserializer rather than by field
 * reflection.
 */
@JsonAdapter(ContainerAnimationData.ContainerAnimationJsonDeserializer::class)
data class ContainerAnimationData(
    @Expose
    @SerializedName(TYPE)
    val containerAnimationType: String? = null,
    @Expose
    @SerializedName(CONFIG)
    val containerAnimationConfig: ContainerAnimationConfig? = null,
    val containerAnimationData: Any? = null
) : Serializable {
    companion object {
        const val TYPE = "type"
        const val CONFIG = "config"

        /**
         * Of these type values, only color_switch, left_to_right_text_animation and shimmer get a
         * payload in the deserializer. Every other value leaves containerAnimationData null.
         */
        const val TYPE_Z_AXIS_BOUNCE = "z_axis_bounce"
        const val TYPE_Y_AXIS_BOUNCE = "y_axis_bounce"
        const val TYPE_WOBBLE_WITH_Y_AXIS_BOUNCE = "wobble_with_y_axis_bounce"

        const val TYPE_COLOR_SWITCH = "color_switch"
        const val TYPE_SCALE = "scale"
        const val TYPE_TRANSLATE = "translate"

        const val TYPE_LEFT_TO_RIGHT_TEXT_ANIMATION = "left_to_right_text_animation"
        const val TYPE_SHIMMER = "shimmer"
        const val TYPE_FADE_IN = "fade_in"
    }

    class ContainerAnimationJsonDeserializer : JsonDeserializer<ContainerAnimationData> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): ContainerAnimationData {
            // asJsonObject throws if the element is not a JSON object. A null element makes every
            // lookup below null.
            val jsonObject = json?.asJsonObject
            val type = jsonObject?.get(TYPE)
            // If AtomicUiKit.gson is null, neither the type nor the config is read through Gson.
            val containerAnimationType = AtomicUiKit.gson?.fromJson(type, String::class.java)

            val containerAnimationConfig = AtomicUiKit.gson?.fromJson(
                jsonObject?.get(CONFIG),
                ContainerAnimationConfig::class.java
            )

            // When Gson yields no string, this falls back to the element's JSON text. That text is
            // "null" when the type key is missing.
            val containerAnimationTypeVal = containerAnimationType ?: type.toString()
            // Only some animation types carry an extra payload, stored under a key named after the type
            val innerType = when (containerAnimationType?.lowercase() ?: type.toString().lowercase()) {
                TYPE_COLOR_SWITCH -> object : TypeToken<com.zomato.ui.atomiclib.atom.ZColorSwitchAnimationData>() {}.type
                TYPE_LEFT_TO_RIGHT_TEXT_ANIMATION -> object : TypeToken<com.zomato.ui.atomiclib.atom.ZLeftToRightTextAnimationData>() {}.type
                TYPE_SHIMMER -> object : TypeToken<com.zomato.ui.atomiclib.atom.ZShimmerAnimationData>() {}.type
                else -> null
            }

            // Example: {"type":"Shimmer","Shimmer":{...}} matches shimmer after lower-casing. The
            // payload is then read from the "Shimmer" key as ZShimmerAnimationData. An unmatched
            // type or a missing key gives null.
            val data = innerType?.let { jsonObject?.get(containerAnimationTypeVal)?.let { it1 ->
                AtomicUiKit.gson?.fromJson<Any>(
                    it1, it
                )
            } }
            // The type stored here is the same fallback value held in containerAnimationTypeVal.
            return ContainerAnimationData(
                containerAnimationType ?: type.toString(),
                containerAnimationConfig,
                data
            )
        }
    }
}
