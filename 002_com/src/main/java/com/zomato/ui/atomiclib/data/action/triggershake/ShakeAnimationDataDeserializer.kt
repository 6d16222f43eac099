/*
 * Custom Gson deserializer that turns a shake-animation JSON object into ShakeAnimationData. It
 * reads the "type" string, maps it to a concrete BaseShakeAnimationData subclass, and parses that
 * subclass from the payload with the shared AtomicUiKit Gson instance. An unknown type string is
 * still kept, but its data is then null.
 */
package com.zomato.ui.atomiclib.data.action.triggershake

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.init.AtomicUiKit
import java.lang.reflect.Type

class ShakeAnimationDataDeserializer : JsonDeserializer<TriggerShakeAnimationActionData.ShakeAnimationData> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TriggerShakeAnimationActionData.ShakeAnimationData {
        // A null input gives a null object, which yields ShakeAnimationData(null, null); a
        // non-object element makes asJsonObject throw.
        val jsonObject = json?.asJsonObject

        val typeJson = jsonObject?.get(TriggerShakeAnimationActionData.ShakeAnimationData.TYPE)
        val type =
            typeJson?.asString

        var data: BaseShakeAnimationData? = null
        val dataType = typeJson?.asString
        if (dataType != null) {

            // Only "shake_type_1" has a concrete class, so a type such as "shake_type_2" gets a
            // null token and null data.
            val typeToken = when (dataType) {
                BaseShakeAnimationData.SHAKE_TYPE_1 -> object : TypeToken<ShakeAnimationType1Data>() {}.type
                else -> null
            }

            // Payload is keyed by the type name, falling back to "data"
            val dataJson = jsonObject?.get(dataType) ?: jsonObject?.get("data")

            // If AtomicUiKit.gson is null, the safe call also leaves data null.
            data = when {
                typeToken == null -> null
                else -> AtomicUiKit.gson?.fromJson<BaseShakeAnimationData>(dataJson, typeToken)
            }
        }

        return TriggerShakeAnimationActionData.ShakeAnimationData(type, data)
    }
}
