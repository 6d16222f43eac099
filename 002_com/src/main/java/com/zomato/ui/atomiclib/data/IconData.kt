/*
 * Describes one icon as read from JSON: its glyph code, size, count, colors, font size, border,
 * tag, accessibility text and click actions. The raw glyph code is stored in _code, and code
 * converts it through parseIconFont on every read.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.IdentifierInterface
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.snippets.SecondaryClickActionsProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ContentDescriptionProvider
import com.zomato.ui.atomiclib.utils.parseIconFont
import java.io.Serializable

open class IconData @JvmOverloads constructor(@Expose @SerializedName("code") var _code: String? = null, @Expose @SerializedName("size") var size: Int? = null, @Expose @SerializedName("count") var count: Int? = null, @Expose @SerializedName("color") var color: ColorData? = null, @Expose @SerializedName("color_hex") var colorHex: String? = null, @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null, @Expose @SerializedName("tag") val tagData: TagData? = null, @Expose @SerializedName("accessibility_text") override var contentDescription: AccessibilityVoiceOverData? = null, @Expose @SerializedName("border") val border: Border? = null, @Expose @SerializedName("font_size") var fontSize: String? = null, @Expose @SerializedName("bg_color") var bgColor: ColorData? = null, @Expose @SerializedName("secondary_click_actions") override var secondaryClickActions: List<ActionItemData>? = null, override var id: String? = null) : BaseTrackingData(), Serializable, ContentDescriptionProvider, SecondaryClickActionsProvider, IdentifierInterface {
    /**
     * This has no backing field, so Gson never reads or writes it, and the result is recomputed
     * from _code each time.
     */
    val code: String?
        get() = parseIconFont(_code)
}
