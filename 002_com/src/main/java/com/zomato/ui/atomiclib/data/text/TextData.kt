package com.zomato.ui.atomiclib.data.text

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import java.io.Serializable

/**
 * Gson model of one piece of text and how to show it; ZTextData.create turns it into what the
 * views bind. isMarkdown is 1 for markdown text; text, font and prefixIcon may be changed after
 * parsing.
 */
open class TextData(
    @Expose @SerializedName("text") var text: String? = null,
    @Expose @SerializedName("color") val color: ColorData? = null,
    @Expose @SerializedName("font") var font: TextSizeData? = null,
    @Expose @SerializedName("prefix_icon") var prefixIcon: IconData? = null,
    @Expose @SerializedName("suffix_icon") val suffixIcon: IconData? = null,
    @Expose @SerializedName("prefix_image") val prefixImage: ImageData? = null,
    @Expose @SerializedName("suffix_image") val suffixImage: ImageData? = null,
    @Expose @SerializedName("is_markdown") val isMarkdown: Int? = null,
    @Expose @SerializedName("markdown_version") val markDownVersion: Int? = null,
    @Expose @SerializedName("alignment") val alignment: String? = null,
    @Expose @SerializedName("max_lines") val maxLines: Int? = null,
    @Expose @SerializedName("max_char_limit") val maxCharLimit: Int? = null,
    @Expose @SerializedName("letter_spacing") val letterSpacing: Float? = null,
    @Expose @SerializedName("is_clickable") val isClickable: Boolean? = null,
    @Expose @SerializedName("gradient") val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("animation") val animationData: AnimationData? = null,
    @Expose @SerializedName("max_truncation_line_limit") val maxTruncationLineLimit: Int? = null,
    @Expose @SerializedName("tail_text") val tailText: TailTextData? = null,
    @Expose @SerializedName("suffix_button") val suffixButton: ButtonData? = null,
    @Expose @SerializedName("font_family") val fontFamily: String? = null,
    @Expose @SerializedName("dashed_config") val dashedConfig: DashedConfig? = null,
    @Expose @SerializedName("accessibility_info") val contentDescription: AccessibilityVoiceOverData? = null,
    @Expose @SerializedName("prefix_text") val prefixText: String? = null,
    @Expose @SerializedName("suffix_text") val suffixText: String? = null
) : Serializable {

    /**
     * The values alignment takes; each constant's name is its JSON string.
     */
    enum class ALIGNMENT { left, right, center }

    /**
     * Text shown after the main text (see ZTextData.tailTextData).
     */
    class TailTextData : Serializable

    /**
     * Dashed underline settings for the text (see ZTextData.dashedUnderlineConfig).
     */
    class DashedConfig : Serializable
}
