/*
 * Builds ActionItemData from an action JSON object. deserialize reads the shared fields, then
 * deserializeJson finds a payload type for the action type under this TAG. It reports each action
 * type once per instance and parses the nested payload with the TAG's Gson instance.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.ui.atomiclib.init.AtomicKitConfigHolder
import com.zomato.ui.atomiclib.init.AtomicUiKit
import java.lang.reflect.Type

open class ActionItemJsonDeserializer(val TAG: String) : JsonDeserializer<ActionItemData> {
    /**
     * Holds the action types this instance has already reported; add returns false on a repeat, so
     * each type is tracked only once.
     */
    val servedTypes = LinkedHashSet<String>()

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): ActionItemData {
        val jsonObject: JsonObject? = json?.asJsonObject
        val interactionId = jsonObject?.get("interaction_id")
        val actionTypeJson = jsonObject?.get("type")
        val deserializerTypeJson = jsonObject?.get("deserializer_type")
        val postBackParams = jsonObject?.get("postback_params")
        val maxTriggerCount = jsonObject?.get("max_trigger_count")
        val maxTriggerCountScope = jsonObject?.get("max_trigger_count_scope")

        val actionTypeString = actionTypeJson?.asString
        // A missing max_trigger_count becomes Int.MAX_VALUE, and a missing type gives a null
        // payload.
        return ActionItemData(
            actionTypeString,
            deserializeJson(json?.asJsonObject, actionTypeString, deserializerTypeJson?.asString),
            -1,
            postBackParams?.asString,
            interactionId?.asString,
            maxTriggerCount?.asInt ?: Int.MAX_VALUE,
            maxTriggerCountScope?.asString
        )
    }

    open fun deserializeJson(jsonObject: JsonObject?, type: String?, deserializerType: String?): Any? {
        return type?.let {
            val typeToken = AtomicKitConfigHolder.getClickActionDeserializerType(TAG, it, deserializerType)
            try {
                // Errors from tracking are only logged, so they never stop parsing.
                if (servedTypes.add(it)) {
                    AtomicUiKit.uiKitBridgeProvider?.getUIDataTrackerProvider()?.trackActionServed(TAG, it)
                }
            } catch (e: Throwable) {
                AtomicUiKit.uiKitBridgeProvider?.logException(e)
            }

            // The payload sits under the action type key, falling back to "data" and then "content"
            val elementToParse = jsonObject?.get(it)
                ?: jsonObject?.get("data")
                ?: jsonObject?.get("content")
            // If no type is registered or there is no Gson instance, the payload is null. For
            // example, {"type":"x","data":{...}} with no "x" key parses the "data" object.
            return typeToken?.let { tk ->
                AtomicKitConfigHolder.getGsonInstance(TAG)?.fromJson<Any>(elementToParse, tk)
            }
        }
    }
}
