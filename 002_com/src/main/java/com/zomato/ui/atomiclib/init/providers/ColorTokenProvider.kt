/*
 * Optional hooks for mapping color tokens to resources and parsing color JSON; every default
 * returns null, so callers must handle absent results.
 */
package com.zomato.ui.atomiclib.init.providers

import android.content.Context
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import com.zomato.ui.atomiclib.data.BaseColorToken
import com.zomato.ui.atomiclib.data.ColorData

interface ColorTokenProvider {
    fun getColorTokenRes(context: Context, token: BaseColorToken): Int? = null
    fun getColorToken(token: String?): BaseColorToken? = null
    fun deserializeColor(
        context: JsonDeserializationContext?,
        jsonObject: JsonObject?
    ): ColorData? = null
}
