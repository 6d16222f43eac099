/*
 * Describes one separator drawn between list snippets: Gson fills the annotated fields from JSON,
 * while unannotated ones such as spacingConfiguration, identificationData, data and the offset
 * flags are set in code. Its interfaces let the list read its spacing, background, identity,
 * border, offset and animation settings. The type string picks the style from the companion
 * constants, and SnippetSeparatorDataDeserializer builds an instance from type and
 * spacingConfigData only, passing the other fields to SnippetConfigSeparator.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentityProvider
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.AnimationConfig
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.DynamicSnippetAnimationInterface
import com.zomato.ui.atomiclib.data.interfaces.IdentifierInterface
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.SnippetSpacingConfigData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.AddOffsetInterface
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderProvider

/**
 * The var fields can be changed after parsing, but type and spacingConfigData are vals, so a
 * different style needs a new instance.
 */
class SnippetConfigSeparatorType(
    @SerializedName(TYPE) @Expose val type: String? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    @SerializedName("spacing_config_data") @Expose val spacingConfigData: SnippetSpacingConfigData? = null,
    @SerializedName("color") @Expose var colorData: ColorData? = null,
    @SerializedName("triangle") @Expose var triangleData: TriangleData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("title") @Expose var title: TextData? = null,
    @SerializedName("gradient") @Expose var gradient: GradientColorData? = null,
    override var identificationData: IdentificationData? = null,
    @SerializedName("id") @Expose override var id: String? = null,
    @SerializedName("border_data") @Expose override var border: Border? = null,
    var data: Any? = null,
    override var shouldAddOffset: Boolean? = null,
    var shouldRemoveOffset: Boolean? = null,
    @SerializedName("should_animate") @Expose override var shouldAnimate: Boolean? = null,
    @SerializedName("animation_config") @Expose override var animationConfig: AnimationConfig? = null
) : UniversalRvData, SpacingConfigurationHolder, BackgroundColorProvider, IdentityProvider, BorderProvider, IdentifierInterface, AddOffsetInterface, DynamicSnippetAnimationInterface {

    companion object {
        /**
         * Serves as the JSON key name of the type field, not as a separator style.
         */
        const val TYPE : String = "type"
        const val LINE : String = "line"
        const val LINE_END_TO_END : String = "line_end_to_end"
        const val THICK : String = "thick"
        const val THICK_V2_16 : String = "thick_v2_16"
        const val THICK_WIH_TOP_BOTTOM_PADDING : String = "thick_wih_top_bottom_padding"
        const val DASHED = "dashed"
        const val LINE_2 = "line_2"
        const val LINE_3 = "line_3"
        const val LINE_4 = "line_4"
        /**
         * The deserializer lowercases the incoming type, and only when it equals this value does
         * it parse a payload as TriangleData from the "triangle", "data" or "type_triangle" key,
         * taking the first one present.
         */
        const val TRIANGLE : String = "triangle"

        /**
         * Equals the "type_" + type key built for a triangle, and is the key the deserializer
         * reads triangleData from before falling back to "triangle".
         */
        const val TYPE_TRIANGLE : String = "type_triangle"
        const val WAVY : String = "wavy"
        const val ZIG_ZAG : String = "zig_zag"

        const val DASHED_MEDIUM = "dashed_medium"
        const val LINE_MEDIUM = "line_medium"
        const val LINE_END_TO_END_MEDIUM = "line_end_to_end_medium"

        // Ready-made separators of the common line types
        val lineEndToEnd get() = SnippetConfigSeparatorType(type = LINE_END_TO_END)
        /**
         * Each getter builds a new instance on every access, so changing one result never changes
         * another.
         */
        val line get() = SnippetConfigSeparatorType(type = LINE)
    }
}
