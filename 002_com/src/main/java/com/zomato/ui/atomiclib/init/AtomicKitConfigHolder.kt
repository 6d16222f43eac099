/*
 * Keeps AtomicKitConfig objects by tag and answers Gson and click-action type lookups from them,
 * falling back to AtomicUiKit.uiKitBridgeProvider when a tag has none or its config returns null.
 */
package com.zomato.ui.atomiclib.init

import com.google.gson.Gson
import java.lang.reflect.Type

object AtomicKitConfigHolder {

    /**
     * Stores AtomicKitConfigs by tag
     * */
    private val atomicKitConfigs = hashMapOf<String, AtomicKitConfig>()

    /**
     * Registering a tag again replaces its earlier config.
     */
    fun initialize(tag: String, atomicKitConfig: AtomicKitConfig) {
        atomicKitConfigs[tag] = atomicKitConfig
    }

    fun getGsonInstance(tag: String): Gson? {
        return atomicKitConfigs[tag]?.getGsonInstance()
            ?: AtomicUiKit.uiKitBridgeProvider?.getGsonInstance()
    }

    /**
     * deserializerType is passed unchanged to whichever source answers.
     */
    fun getClickActionDeserializerType(
        tag: String,
        type: String,
        deserializerType: String? = null
    ): Type? {
        return atomicKitConfigs[tag]?.getClickActionDeserializerType(type, deserializerType)
            ?: AtomicUiKit.uiKitBridgeProvider?.getAction(type, deserializerType)
    }
}
