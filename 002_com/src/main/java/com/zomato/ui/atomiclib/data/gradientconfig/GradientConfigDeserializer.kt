/*
 * Turns a gradient JSON object into GradientConfig: the "type" string picks the concrete data
 * class, and the shared AtomicUiKit Gson parses the matching sub-object. Any exception is logged
 * and yields null.
 */
package com.zomato.ui.atomiclib.data.gradientconfig

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.init.AtomicUiKit
import java.lang.reflect.Type

class GradientConfigDeserializer : JsonDeserializer<GradientConfig> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): GradientConfig? {
        try {
            val gradientConfigJsonObject = json?.asJsonObject

            val type = gradientConfigJsonObject?.get(GradientConfig.CONFIG_TYPE)?.asString

            val configData = if(gradientConfigJsonObject != null) {
                // The payload may sit under a key equal to the type itself, e.g.
                // {"type":"radial","radial":{...}}, with "data" as the fallback.
                gradientConfigJsonObject.getAsJsonObject(type) ?: gradientConfigJsonObject.getAsJsonObject("data")
            } else {
                null
            }

            // An unknown or missing type gives no class, so the result keeps the type string with
            // null data.
            val clazz: Type? = when (type) {
                GradientType.GRADIENT_TYPE_LINEAR -> object : TypeToken<LinearGradientConfig>() {}.type
                GradientType.GRADIENT_TYPE_RADIAL -> object : TypeToken<RadialGradientConfig>() {}.type
                else -> null
            }
            val gradientConfigData: GradientConfigData? = if (clazz != null) {
                AtomicUiKit.gson?.fromJson<GradientConfigData>(configData, clazz)
            } else {
                null
            }
            return GradientConfig(type, gradientConfigData)
        } catch (e: Exception) {
            AtomicUiKit.uiKitBridgeProvider?.logException(e)
        }
        return null
    }
}
