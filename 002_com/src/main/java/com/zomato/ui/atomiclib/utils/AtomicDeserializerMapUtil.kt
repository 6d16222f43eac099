/*
 * Builds the table that pairs three model classes with their custom deserializers.
 */
package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.BucketDataDeserializer
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorDataDeserializer
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionItemJsonDeserializer

import java.lang.reflect.Type

/**
 * Builds a new map and new deserializer instances on every call. The tag is passed only to the
 * action item deserializer.
 */
fun getAtomicKitClassDeserializerMap(tag : String): Map<Type, Any> {
    return mapOf(
            Pair(ActionItemData::class.java , ActionItemJsonDeserializer(tag)),
            Pair(ColorData::class.java , ColorDataDeserializer()),
            Pair(BucketData::class.java , BucketDataDeserializer())
    )
}
