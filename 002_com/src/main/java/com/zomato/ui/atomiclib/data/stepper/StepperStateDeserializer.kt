/*
 * Turns a JSON state object into a StepperState. It reads the "type" string, maps it to a
 * subclass, and passes the chosen data to the shared Gson instance. If the element is null, the
 * type is absent, or the type is unrecognized, it returns null instead of a default state.
 */
package com.zomato.ui.atomiclib.data.stepper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.init.AtomicUiKit
import java.lang.reflect.Type

class StepperStateDeserializer : JsonDeserializer<StepperState?> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): StepperState? {

        val jsonObject = json?.asJsonObject ?: return null

        // The key is taken from the property name, so renaming StepperState.type changes the JSON
        // key that is read.
        val type = jsonObject.get(StepperState::type.name)?.asString ?: return null
        val deserializableClass: Class<out StepperState>? = when (type) {
            StepperData.STATE_ENABLED -> StepperState.EnabledState::class.java
            StepperData.STATE_DISABLED -> StepperState.DisabledState::class.java
            StepperData.STATE_DISABLED_WITH_COUNT -> StepperState.DisabledState::class.java
            else -> null
        }

        deserializableClass ?: return null

        // State fields may be nested under a key named after the type; otherwise read the object itself
        val dataSource = jsonObject.get(type)?.asJsonObject ?: jsonObject

        // Returns null when AtomicUiKit.gson has not been set.
        return AtomicUiKit.gson?.fromJson(dataSource, deserializableClass)
    }
}
