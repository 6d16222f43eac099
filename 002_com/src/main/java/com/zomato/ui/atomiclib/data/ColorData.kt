/*
 * Describes a color that can come from a type with tint, a hex string, a theme bucket token or a
 * custom path, with dark-mode variants, transparency and alpha. Through ThemedDataProvider it also
 * carries per-theme configs, and themedColorData picks the config's color when that color is
 * usable.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.ThemedDataProvider
import java.io.Serializable

open class ColorData(
    @Expose @SerializedName(TYPE) var type: String? = null,
    @Expose @SerializedName(TINT) var tint: String? = null,
    @Expose @SerializedName(DARK_TYPE) var darkType: String? = null,
    @Expose @SerializedName(DARK_TINT) var darkTint: String? = null,
    @Expose @SerializedName(TRANSPARENCY) var transparency: Double? = 0.0,
    @Expose @SerializedName(ALPHA) var alpha: Double? = 1.0,
    @Expose @SerializedName(THEME_BUCKET) val bucketData: BucketData? = null,
    @Expose @SerializedName(HEX) val hex: String? = null,
    @Expose @SerializedName(THEME_CONFIG) override val themedConfig: List<ThemedConfigData>? = null,
    @Expose @SerializedName(PATH) var path: String? = null
) : Serializable, ThemedDataProvider {

    /**
     * Declared outside the constructor, so it can be set only after construction or by Gson.
     */
    @Expose
    @SerializedName(SHOULD_INVERT_FOR_THEME)
    var shouldInvertForTheme: Boolean? = null

    /**
     * Builds a color from a token alone; transparency, alpha and path keep their defaults of 0.0,
     * 1.0 and null.
     */
    constructor(colorToken: ColorToken) : this(
        type = null,
        tint = null,
        darkType = null,
        darkTint = null,
        bucketData = BucketData(colorToken),
        hex = null,
        themedConfig = null
    )

    /**
     * Null unless the theme config holds a ColorData that passes isValid.
     */
    val themedColorData: ColorData?
        get() = (themedDataFromConfig?.themedData as? ColorData)?.takeIf { it.isValid() }

    /**
     * Example: ColorData(hex = " ") is invalid, and a tint alone never counts.
     */
    fun isValid() = !type.isNullOrBlank() || !hex.isNullOrBlank() || bucketData?.tokenData != null

    companion object {
        const val TYPE = "type"
        const val TINT = "tint"
        const val DARK_TYPE = "dark_type"
        const val DARK_TINT = "dark_tint"
        const val TRANSPARENCY = "transparency"
        const val ALPHA = "alpha"
        const val THEME_BUCKET = "theme_bucket"
        const val HEX = "hex"
        const val SHOULD_INVERT_FOR_THEME = "should_invert_for_theme"
        const val THEME_CONFIG = "theme_config"
        const val PATH = "custom_color_path"
    }
}
