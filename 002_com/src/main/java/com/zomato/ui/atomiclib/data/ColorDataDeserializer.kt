/*
 * Builds a ColorData from a JSON object, returning the bridge provider's result whenever it gives
 * one. Otherwise each key is read by hand, nested theme data is handed to Gson, and any absent key
 * leaves its field null.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.init.AtomicUiKit
import java.lang.reflect.Type

class ColorDataDeserializer : JsonDeserializer<ColorData> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): ColorData {
        // With null input, jsonObject is null, so every field below is null and an all-null
        // ColorData is returned rather than null.
        val jsonObject = json?.asJsonObject
        // A bridge provider, when present, may fully handle the parsing.
        AtomicUiKit.uiKitBridgeProvider?.deserializeColor(context, jsonObject)?.let {
            return it
        }

        val type = jsonObject?.get("type")?.asString
        val tintColor = jsonObject?.get("tint")?.asString
        val darkType = jsonObject?.get("dark_type")?.asString
        val darkTint = jsonObject?.get("dark_tint")?.asString
        val transparency = jsonObject?.get("transparency")?.asDouble
        val opacity = jsonObject?.get("alpha")?.asDouble
        // The bucket uses the kit's shared Gson instance rather than the context; if that instance
        // is unset, themeBucket stays null.
        val themeBucket =
            AtomicUiKit.gson?.fromJson(
                jsonObject?.get("theme_bucket"),
                BucketData::class.java,
            )
        val hex = jsonObject?.get("hex")?.asString
        // The anonymous TypeToken keeps the List element type at runtime, so entries become
        // ColorThemeConfig objects.
        val themeConfig =
            context?.deserialize<List<ColorThemeConfig>>(
                jsonObject?.get("theme_config"),
                object : TypeToken<List<ColorThemeConfig>>() {}.type,
            )
        val customColorPath = jsonObject?.get("custom_color_path")?.asString
        val data =
            ColorData(
                type,
                tintColor,
                darkType,
                darkTint,
                transparency,
                opacity,
                themeBucket,
                hex,
                themeConfig,
                customColorPath,
            )
        // This flag is not a constructor parameter, so it is set on the object after it is built.
        val shouldInvertForTheme =
            jsonObject?.get("should_invert_for_theme")?.asBoolean
        data.shouldInvertForTheme = shouldInvertForTheme
        return data
    }
}
