/*
 * Holds the JSON-described settings for a separator between snippets: its type, payload, colours,
 * gradient, triangle, title, margin, thickness and animation. It is Serializable and implements
 * the identifier and animation interfaces. As a result, callers can read its id and animation
 * flags through those interfaces, and the id, animation and margin values stay mutable after
 * parsing.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.MarginConfigData
import com.zomato.ui.atomiclib.data.interfaces.AnimationConfig
import com.zomato.ui.atomiclib.data.interfaces.DynamicSnippetAnimationInterface
import com.zomato.ui.atomiclib.data.interfaces.IdentifierInterface
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Gson sends every parse of this class through SnippetSeparatorDataDeserializer instead of its
 * reflective binding. The untyped data field therefore has no fixed shape from this class alone.
 * Every property defaults to null, so a missing key leaves null and an instance can be built with
 * no arguments.
 */
@JsonAdapter(SnippetSeparatorDataDeserializer::class)
data class SnippetConfigSeparator(
    @SerializedName("type")
    @Expose
    val snippetConfigSeparatorType: SnippetConfigSeparatorType? = null,
    @SerializedName("data")
    @Expose
    val data: Any? = null,
    @SerializedName("color")
    @Expose
    val colorData: ColorData? = null,
    @SerializedName("triangle")
    @Expose
    val triangleData: TriangleData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("gradient")
    @Expose
    val gradient: GradientColorData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("id")
    @Expose
    override var id: String? = null,
    @SerializedName("should_animate")
    @Expose
    override var shouldAnimate: Boolean? = null,
    @SerializedName("animation_config")
    @Expose
    override var animationConfig: AnimationConfig? = null,
    @SerializedName("margin")
    @Expose
    var margin: MarginConfigData? = null,
    @SerializedName("thickness")
    @Expose
    val thickness: Float? = null,
    @SerializedName("should_remove_offset")
    @Expose
    val shouldRemoveOffset: Boolean? = null
) : Serializable, IdentifierInterface, DynamicSnippetAnimationInterface
