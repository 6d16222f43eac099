/*
 * Holds the server-described configuration of a toggle button and the mutable on/off state it
 * shows. Gson fills the annotated fields from JSON keys. Every constructor parameter has a
 * default, so missing keys keep those defaults. Callers flip isSelected, and currentState then
 * returns the matching selected or unselected appearance.
 */
package com.zomato.ui.lib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.Border
import java.io.Serializable
import java.util.UUID

/**
 * Because this is a data class, equals and hashCode cover uniqueId too. Two instances parsed from
 * identical JSON each get a fresh random UUID, so they never compare equal. uniqueId and
 * layoutConfigData carry no Expose annotation and are set in code rather than read from JSON.
 */
data class ToggleButtonData(
    @Expose @SerializedName(KEY_IS_SELECTED) var isSelected: Boolean = false,
    @Expose @SerializedName(KEY_IS_ENABLED) var isEnabled: Boolean = true,
    @Expose @SerializedName(KEY_TOGGLE_TYPE) var toggleType: String? = null,
    @Expose @SerializedName(KEY_SOURCE) val source: String? = null,
    @Expose @SerializedName(KEY_ID) var id: String? = null,
    @Expose @SerializedName(KEY_SELECTED_THUMB_COLOR) val selectedThumbColor: ColorData? = null,
    @Expose @SerializedName(KEY_UNSELECTED_THUMB_COLOR) val unselectedThumbColor: ColorData? = null,
    @Expose @SerializedName(KEY_SELECTED_BG_COLOR) val selectedBgColor: ColorData? = null,
    @Expose @SerializedName(KEY_UNSELECTED_BG_COLOR) val unselectedBgColor: ColorData? = null,
    @Expose
    @SerializedName(KEY_BOOKMARK_CONFIG)
    val bookmarkConfig: BookmarkConfig? = null,
    @Expose @SerializedName("selected_state") val selectedState: State? = null,
    @Expose @SerializedName("unselected_state") val unselectedState: State? = null,
    val uniqueId: String = UUID.randomUUID().toString(),
    @Expose @SerializedName("animation") var animationData: AnimationData? = null,
    @Expose @SerializedName("icon_data") var iconData: IconData?=null,
    @Expose @SerializedName("lottie_type") var lottieType: String? = null,
    @Expose @SerializedName("border") val borders: Border? = null,
    var layoutConfigData: LayoutConfigData? = null
) : ButtonData(), Serializable {

    /**
     * This is computed on every read rather than stored, so it follows later changes to
     * isSelected. If the state chosen by isSelected is null, it returns null and does not fall
     * back to the other state.
     */
    val currentState: State?
        get() = if (isSelected) selectedState else unselectedState

    /**
     * The TYPE_ constants are values compared against toggleType. The KEY_ constants are the JSON
     * names used by the annotations above, so renaming one changes the expected payload.
     */
    companion object {
        const val TYPE_BOOKMARK: String = "bookmark"
        const val TYPE_DISH_BOOKMARK: String = "dish_bookmark"
        const val TYPE_ORDER_BOOKMARK: String = "order_bookmark"
        const val TYPE_COLLECTION: String = "collection"
        const val TYPE_FOLLOW: String = "follow"
        const val TYPE_LIKE: String = "like"
        const val TYPE_SHARE: String = "share"
        const val TYPE_VOTE: String = "vote"
        const val TYPE_NOTIFY_ME: String = "notify_me"
        const val TYPE_BLACK_OUTLINE: String = "black_outline"
        const val TYPE_DARK: String = "dark"
        const val TYPE_RED_OUTLINE: String = "red_outline"
        const val TYPE_GREY_OUTLINE: String = "grey_outline"
        const val TYPE_WHITE_OUTLINE: String = "white_outline"
        /**
         * These names must match the incoming JSON exactly; a mismatch leaves the field at its
         * constructor default.
         */
        const val KEY_IS_SELECTED: String = "is_selected"
        const val KEY_IS_ENABLED: String = "is_enabled"
        const val KEY_TOGGLE_TYPE: String = "toggle_button_type"
        const val KEY_SOURCE: String = "tracking_source"
        const val KEY_ID: String = "id"
        const val KEY_SELECTED_THUMB_COLOR: String = "selected_thumb_color"
        const val KEY_UNSELECTED_THUMB_COLOR: String = "unselected_thumb_color"
        const val KEY_SELECTED_BG_COLOR: String = "selected_bg_color"
        const val KEY_UNSELECTED_BG_COLOR: String = "unselected_bg_color"
        const val KEY_BOOKMARK_CONFIG: String = "bookmark_config"
    }
}
