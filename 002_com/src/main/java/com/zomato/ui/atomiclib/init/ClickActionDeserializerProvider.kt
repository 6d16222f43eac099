/*
 * Supplies an optional reflection Type for a click-action type; defaults to null.
 */
package com.zomato.ui.atomiclib.init

import java.lang.reflect.Type

interface ClickActionDeserializerProvider {
    fun getClickActionDeserializerType(type: String, deserializerType: String? = null) : Type? = null
}
