/*
 * Gson deserializer that builds a ButtonState from a JSON object's type string and a button
 * payload parsed as ButtonData.
 */
package com.zomato.ui.atomiclib.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.button.ButtonState
import com.zomato.ui.atomiclib.init.AtomicUiKit
import java.lang.reflect.Type

class ButtonStateDeserializer : JsonDeserializer<ButtonState> {
    companion object {
        const val TYPE_KEY = "type"
        const val DATA_KEY = "data"
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ButtonState {
        val obj = json?.asJsonObject
        val type = obj?.get(TYPE_KEY)?.asString
        // The payload comes from the data member, or else from the member named by the type value,
        // as in {"type":"x","x":{...}}. A null gson leaves buttonData null.
        val data = obj?.get(DATA_KEY) ?: obj?.get(type)

        val buttonData = AtomicUiKit.gson?.fromJson<ButtonData>(data, ButtonData::class.java)

        return ButtonState(type, buttonData)
    }
}
