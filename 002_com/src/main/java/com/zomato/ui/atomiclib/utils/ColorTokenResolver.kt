/*
 * Turns a design color token into a color Int for a given Android Context. The nullable-context
 * entry point forwards to the Context extension. That extension first asks the bridge provider
 * held by AtomicUiKit. Only when that yields nothing does it walk a long when, which pairs each
 * ColorToken constant with one R.attr entry and reads it through getColorFromAttr on the same
 * context. A token that matches no branch reads R.attr.colorPrimary instead, and that includes any
 * BaseColorToken that is not one of the listed constants. Nothing is cached between calls, so each
 * result follows whatever provider and context are current at that call.
 */
package com.zomato.ui.atomiclib.utils

import android.annotation.SuppressLint
import android.content.Context
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.BaseColorToken
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.init.AtomicUiKit

object ColorTokenResolver {
    /**
     * Entry point for callers that may not have a Context. With a non-null context, the result is
     * exactly what resolveColorFromToken returns. With null, neither the provider nor any
     * attribute is consulted, and 0 comes back. In Android color ints 0 has alpha 0, so it draws
     * as fully transparent. A caller cannot tell this null-context 0 apart from a token that
     * legitimately resolves to the int 0.
     */
    @JvmStatic
    fun getResolvedColorToken(context: Context?, token: BaseColorToken): Int {
        // The safe call skips the extension entirely when context is null, and the Elvis then
        // supplies 0. resolveColorFromToken returns a non-null Int, so this Elvis only ever acts
        // in the null-context case. Example: getResolvedColorToken(null,
        // ColorToken.COLOR_TEXT_PRIMARY) is 0, while a non-null context yields the provider's
        // answer or the color_text_primary lookup.
        return context?.resolveColorFromToken(token) ?: 0
    }

    // A color supplied by the bridge provider takes precedence over the theme attribute.
    @JvmStatic
    @SuppressLint("MethodBodyMaxLineDetector")
    fun Context.resolveColorFromToken(token: BaseColorToken): Int {
        // Two-stage lookup. The provider gets this context and the token, and any non-null answer
        // is returned as is, without passing through getColorFromAttr. The when runs only if
        // uiKitBridgeProvider is null or its getColorTokenRes call produces null. Example: if the
        // provider answers 7 for COLOR_TEXT_PRIMARY, the result is 7 and R.attr.color_text_primary
        // is never read. Because the provider is read on every call, replacing it changes later
        // results at once, and its answers override every branch below, including the colorPrimary
        // fallback.
        return AtomicUiKit.uiKitBridgeProvider?.getColorTokenRes(this, token) ?: when (token) {
            // Branches are tested top to bottom by equality with the token, and the first match
            // wins, so a constant listed twice would only ever reach its first branch. Because an
            // else closes the when, the compiler raises nothing when a ColorToken constant has no
            // branch. Such a constant compiles silently and resolves through R.attr.colorPrimary.
            // A new token therefore needs its own branch here as well as its ColorToken entry, or
            // it quietly takes the fallback color.
            ColorToken.COLOR_BACKGROUND_PRIMARY ->
                this.getColorFromAttr(R.attr.color_background_primary)
            // The three background tokens (primary, secondary, dark) read color_background_*
            // entries, apart from the color_surface_* ones below. For example,
            // COLOR_BACKGROUND_PRIMARY and COLOR_SURFACE_PRIMARY are separate lookups and need not
            // match.
            ColorToken.COLOR_BACKGROUND_SECONDARY ->
                this.getColorFromAttr(R.attr.color_background_secondary)
            ColorToken.COLOR_BACKGROUND_DARK ->
                this.getColorFromAttr(R.attr.color_background_dark)
            // Surface tokens run from here to COLOR_SURFACE_ACCENT_TEAL. Each pairs with the
            // R.attr entry spelled as its name in lower case, with the one brand exception noted
            // below. The pairing is written out branch by branch, not derived, so renaming either
            // side means editing this line too.
            ColorToken.COLOR_SURFACE_PRIMARY ->
                this.getColorFromAttr(R.attr.color_surface_primary)
            ColorToken.COLOR_SURFACE_SECONDARY ->
                this.getColorFromAttr(R.attr.color_surface_secondary)
            ColorToken.COLOR_SURFACE_TERTIARY ->
                this.getColorFromAttr(R.attr.color_surface_tertiary)
            ColorToken.COLOR_SURFACE_QUATERNARY ->
                this.getColorFromAttr(R.attr.color_surface_quaternary)
            ColorToken.COLOR_SURFACE_ELEVATED ->
                this.getColorFromAttr(R.attr.color_surface_elevated)
            ColorToken.COLOR_SURFACE_INVERSE ->
                this.getColorFromAttr(R.attr.color_surface_inverse)
            ColorToken.COLOR_SURFACE_INSET ->
                this.getColorFromAttr(R.attr.color_surface_inset)
            ColorToken.COLOR_SURFACE_INSET_INTENSE ->
                this.getColorFromAttr(R.attr.color_surface_inset_intense)
            // Accent surface hues mostly come as a plain token and an _INTENSE token, each its own
            // branch. Blue also has _ONLY and _INVERSE forms. Grey, tangerine, indigo and teal
            // accents are not here; they sit further down, after the semantic surfaces.
            ColorToken.COLOR_SURFACE_ACCENT_GREEN ->
                this.getColorFromAttr(R.attr.color_surface_accent_green)
            ColorToken.COLOR_SURFACE_ACCENT_GREEN_INTENSE ->
                this.getColorFromAttr(R.attr.color_surface_accent_green_intense)
            ColorToken.COLOR_SURFACE_ACCENT_BLUE ->
                this.getColorFromAttr(R.attr.color_surface_accent_blue)
            ColorToken.COLOR_SURFACE_ACCENT_BLUE_ONLY ->
                this.getColorFromAttr(R.attr.color_surface_accent_blue_only)
            ColorToken.COLOR_SURFACE_ACCENT_BLUE_INTENSE ->
                this.getColorFromAttr(R.attr.color_surface_accent_blue_intense)
            ColorToken.COLOR_SURFACE_ACCENT_BLUE_INVERSE ->
                this.getColorFromAttr(R.attr.color_surface_accent_blue_inverse)
            ColorToken.COLOR_SURFACE_ACCENT_YELLOW ->
                this.getColorFromAttr(R.attr.color_surface_accent_yellow)
            ColorToken.COLOR_SURFACE_ACCENT_YELLOW_INTENSE ->
                this.getColorFromAttr(R.attr.color_surface_accent_yellow_intense)
            ColorToken.COLOR_SURFACE_ACCENT_CIDER ->
                this.getColorFromAttr(R.attr.color_surface_accent_cider)
            ColorToken.COLOR_SURFACE_ACCENT_CIDER_INTENSE ->
                this.getColorFromAttr(R.attr.color_surface_accent_cider_intense)
            ColorToken.COLOR_SURFACE_ACCENT_BROWN ->
                this.getColorFromAttr(R.attr.color_surface_accent_brown)
            ColorToken.COLOR_SURFACE_ACCENT_BROWN_INTENSE ->
                this.getColorFromAttr(R.attr.color_surface_accent_brown_intense)
            ColorToken.COLOR_SURFACE_ACCENT_RED ->
                this.getColorFromAttr(R.attr.color_surface_accent_red)
            ColorToken.COLOR_SURFACE_ACCENT_RED_INTENSE ->
                this.getColorFromAttr(R.attr.color_surface_accent_red_intense)
            ColorToken.COLOR_SURFACE_ACCENT_ORANGE ->
                this.getColorFromAttr(R.attr.color_surface_accent_orange)
            ColorToken.COLOR_SURFACE_ACCENT_ORANGE_INTENSE ->
                this.getColorFromAttr(R.attr.color_surface_accent_orange_intense)
            ColorToken.COLOR_SURFACE_ACCENT_PURPLE ->
                this.getColorFromAttr(R.attr.color_surface_accent_purple)
            ColorToken.COLOR_SURFACE_ACCENT_PURPLE_INTENSE ->
                this.getColorFromAttr(R.attr.color_surface_accent_purple_intense)
            ColorToken.COLOR_SURFACE_ACCENT_PINK ->
                this.getColorFromAttr(R.attr.color_surface_accent_pink)
            ColorToken.COLOR_SURFACE_ACCENT_PINK_INTENSE ->
                this.getColorFromAttr(R.attr.color_surface_accent_pink_intense)
            // Among the semantic surfaces, success and error each have a _DARK form with its own
            // entry. Offer, warning and disabled have a single token each.
            ColorToken.COLOR_SURFACE_SUCCESS ->
                this.getColorFromAttr(R.attr.color_surface_success)
            ColorToken.COLOR_SURFACE_SUCCESS_DARK ->
                this.getColorFromAttr(R.attr.color_surface_success_dark)
            ColorToken.COLOR_SURFACE_OFFER ->
                this.getColorFromAttr(R.attr.color_surface_offer)
            ColorToken.COLOR_SURFACE_WARNING ->
                this.getColorFromAttr(R.attr.color_surface_warning)
            ColorToken.COLOR_SURFACE_ERROR ->
                this.getColorFromAttr(R.attr.color_surface_error)
            ColorToken.COLOR_SURFACE_ERROR_DARK ->
                this.getColorFromAttr(R.attr.color_surface_error_dark)
            ColorToken.COLOR_SURFACE_DISABLED ->
                this.getColorFromAttr(R.attr.color_surface_disabled)
            // The token spells ONLY_LIGHT with an underscore, but the entry is brand_onlylight.
            // The text and icon brand tokens below pair the same way, so searching for one
            // spelling will not find the other.
            ColorToken.COLOR_SURFACE_BRAND_ONLY_LIGHT ->
                this.getColorFromAttr(R.attr.color_surface_brand_onlylight)
            ColorToken.COLOR_SURFACE_BRAND ->
                this.getColorFromAttr(R.attr.color_surface_brand)
            ColorToken.COLOR_SURFACE_SELECTION ->
                this.getColorFromAttr(R.attr.color_surface_selection)
            ColorToken.COLOR_SURFACE_DEFAULT ->
                this.getColorFromAttr(R.attr.color_surface_default)
            ColorToken.COLOR_SURFACE_DEEPENED ->
                this.getColorFromAttr(R.attr.color_surface_deepened)
            // Grey, tangerine, indigo, discover, shimmer, dark-intense and teal surfaces follow
            // the semantic ones instead of sitting beside the other accent hues. Matching is by
            // equality, so this placement changes nothing in the result, only where a reader finds
            // them.
            ColorToken.COLOR_SURFACE_ACCENT_GREY ->
                this.getColorFromAttr(R.attr.color_surface_accent_grey)
            ColorToken.COLOR_SURFACE_ACCENT_GREY_INVERSE ->
                this.getColorFromAttr(R.attr.color_surface_accent_grey_inverse)
            ColorToken.COLOR_SURFACE_ACCENT_TANGERINE ->
                this.getColorFromAttr(R.attr.color_surface_accent_tangerine)
            ColorToken.COLOR_SURFACE_ACCENT_TANGERINE_INTENSE ->
                this.getColorFromAttr(R.attr.color_surface_accent_tangerine_intense)
            // Tangerine and indigo each have plain, _INTENSE and _INVERSE forms, like blue above.
            // Teal, at the end of the surface group, has only the plain one.
            ColorToken.COLOR_SURFACE_ACCENT_TANGERINE_INVERSE ->
                this.getColorFromAttr(R.attr.color_surface_accent_tangerine_inverse)
            ColorToken.COLOR_SURFACE_ACCENT_INDIGO ->
                this.getColorFromAttr(R.attr.color_surface_accent_indigo)
            ColorToken.COLOR_SURFACE_ACCENT_INDIGO_INTENSE ->
                this.getColorFromAttr(R.attr.color_surface_accent_indigo_intense)
            ColorToken.COLOR_SURFACE_ACCENT_INDIGO_INVERSE ->
                this.getColorFromAttr(R.attr.color_surface_accent_indigo_inverse)
            ColorToken.COLOR_SURFACE_DISCOVER ->
                this.getColorFromAttr(R.attr.color_surface_discover)
            ColorToken.COLOR_SURFACE_SHIMMER ->
                this.getColorFromAttr(R.attr.color_surface_shimmer)
            ColorToken.COLOR_SURFACE_DARK_INTENSE ->
                this.getColorFromAttr(R.attr.color_surface_dark_intense)
            ColorToken.COLOR_SURFACE_ACCENT_TEAL ->
                this.getColorFromAttr(R.attr.color_surface_accent_teal)
            // Border tokens run from here to COLOR_BORDER_ACCENT_HONEY. Every branch reads a
            // color_border_* entry, so no border token shares a lookup with a surface or text
            // token of the same hue.
            ColorToken.COLOR_BORDER_SUBTLE ->
                this.getColorFromAttr(R.attr.color_border_subtle)
            ColorToken.COLOR_BORDER_MODERATE ->
                this.getColorFromAttr(R.attr.color_border_moderate)
            ColorToken.COLOR_BORDER_INTENSE ->
                this.getColorFromAttr(R.attr.color_border_intense)
            ColorToken.COLOR_BORDER_INVERSE ->
                this.getColorFromAttr(R.attr.color_border_inverse)
            ColorToken.COLOR_BORDER_DARK ->
                this.getColorFromAttr(R.attr.color_border_dark)
            ColorToken.COLOR_BORDER_ACCENT_BLUE ->
                this.getColorFromAttr(R.attr.color_border_accent_blue)
            ColorToken.COLOR_BORDER_ACCENT_GREEN ->
                this.getColorFromAttr(R.attr.color_border_accent_green)
            ColorToken.COLOR_BORDER_ACCENT_ORANGE ->
                this.getColorFromAttr(R.attr.color_border_accent_orange)
            // Selection and brand borders have one token each and no intense form. Their surface
            // counterparts above, COLOR_SURFACE_SELECTION and COLOR_SURFACE_BRAND, are separate
            // lookups.
            ColorToken.COLOR_BORDER_SELECTION ->
                this.getColorFromAttr(R.attr.color_border_selection)
            ColorToken.COLOR_BORDER_BRAND ->
                this.getColorFromAttr(R.attr.color_border_brand)
            // The semantic borders (success, warning and error) have one token each. The accent
            // borders around them mostly pair a plain token with an _INTENSE one.
            ColorToken.COLOR_BORDER_SUCCESS ->
                this.getColorFromAttr(R.attr.color_border_success)
            ColorToken.COLOR_BORDER_WARNING ->
                this.getColorFromAttr(R.attr.color_border_warning)
            ColorToken.COLOR_BORDER_ERROR ->
                this.getColorFromAttr(R.attr.color_border_error)
            ColorToken.COLOR_BORDER_ACCENT_RED ->
                this.getColorFromAttr(R.attr.color_border_accent_red)
            ColorToken.COLOR_BORDER_ACCENT_RED_INTENSE ->
                this.getColorFromAttr(R.attr.color_border_accent_red_intense)
            ColorToken.COLOR_BORDER_ACCENT_YELLOW ->
                this.getColorFromAttr(R.attr.color_border_accent_yellow)
            ColorToken.COLOR_BORDER_ACCENT_YELLOW_INTENSE ->
                this.getColorFromAttr(R.attr.color_border_accent_yellow_intense)
            ColorToken.COLOR_BORDER_ACCENT_CIDER ->
                this.getColorFromAttr(R.attr.color_border_accent_cider)
            ColorToken.COLOR_BORDER_ACCENT_CIDER_INTENSE ->
                this.getColorFromAttr(R.attr.color_border_accent_cider_intense)
            ColorToken.COLOR_BORDER_ACCENT_PURPLE ->
                this.getColorFromAttr(R.attr.color_border_accent_purple)
            ColorToken.COLOR_BORDER_ACCENT_PINK ->
                this.getColorFromAttr(R.attr.color_border_accent_pink)
            // PURPLE_INTENSE follows PINK, not PURPLE. The intense forms of green, orange and blue
            // are likewise listed below, apart from their plain tokens near the top of the group.
            // Order has no effect on matching, so a search by hue has to cover the whole border
            // group.
            ColorToken.COLOR_BORDER_ACCENT_PURPLE_INTENSE ->
                this.getColorFromAttr(R.attr.color_border_accent_purple_intense)
            ColorToken.COLOR_BORDER_ACCENT_GREEN_INTENSE ->
                this.getColorFromAttr(R.attr.color_border_accent_green_intense)
            ColorToken.COLOR_BORDER_ACCENT_ORANGE_INTENSE ->
                this.getColorFromAttr(R.attr.color_border_accent_orange_intense)
            ColorToken.COLOR_BORDER_ACCENT_BLUE_INTENSE ->
                this.getColorFromAttr(R.attr.color_border_accent_blue_intense)
            // Honey is the one border accent with only a plain token. An intense honey border has
            // no branch here.
            ColorToken.COLOR_BORDER_ACCENT_HONEY ->
                this.getColorFromAttr(R.attr.color_border_accent_honey)
            // Text tokens run from here to COLOR_TEXT_ACCENT_ORANGE. COLOR_TEXT_DEFAULT and
            // COLOR_TEXT_PRIMARY are separate branches on separate entries, so swapping one for
            // the other in calling code may change the color drawn.
            ColorToken.COLOR_TEXT_DEFAULT ->
                this.getColorFromAttr(R.attr.color_text_default)
            ColorToken.COLOR_TEXT_PRIMARY ->
                this.getColorFromAttr(R.attr.color_text_primary)
            ColorToken.COLOR_TEXT_SECONDARY ->
                this.getColorFromAttr(R.attr.color_text_secondary)
            ColorToken.COLOR_TEXT_TERTIARY ->
                this.getColorFromAttr(R.attr.color_text_tertiary)
            ColorToken.COLOR_TEXT_QUATERNARY ->
                this.getColorFromAttr(R.attr.color_text_quaternary)
            ColorToken.COLOR_TEXT_DISABLED ->
                this.getColorFromAttr(R.attr.color_text_disabled)
            ColorToken.COLOR_TEXT_BRAND ->
                this.getColorFromAttr(R.attr.color_text_brand)
            ColorToken.COLOR_TEXT_BRAND_ONLY_LIGHT ->
                this.getColorFromAttr(R.attr.color_text_brand_onlylight)
            // The semantic text colors (offer, success, error, warning) and the inverse text each
            // have one branch and no intense form.
            ColorToken.COLOR_TEXT_OFFER ->
                this.getColorFromAttr(R.attr.color_text_offer)
            ColorToken.COLOR_TEXT_SUCCESS ->
                this.getColorFromAttr(R.attr.color_text_success)
            ColorToken.COLOR_TEXT_ERROR ->
                this.getColorFromAttr(R.attr.color_text_error)
            ColorToken.COLOR_TEXT_WARNING ->
                this.getColorFromAttr(R.attr.color_text_warning)
            ColorToken.COLOR_TEXT_INVERSE ->
                this.getColorFromAttr(R.attr.color_text_inverse)
            // Red, green, blue, purple, yellow, teal, cider and brown text accents each have a
            // plain and an _INTENSE branch. Honey, pink and orange further down have only the
            // plain one.
            ColorToken.COLOR_TEXT_ACCENT_RED ->
                this.getColorFromAttr(R.attr.color_text_accent_red)
            ColorToken.COLOR_TEXT_ACCENT_RED_INTENSE ->
                this.getColorFromAttr(R.attr.color_text_accent_red_intense)
            ColorToken.COLOR_TEXT_ACCENT_GREEN ->
                this.getColorFromAttr(R.attr.color_text_accent_green)
            ColorToken.COLOR_TEXT_ACCENT_GREEN_INTENSE ->
                this.getColorFromAttr(R.attr.color_text_accent_green_intense)
            ColorToken.COLOR_TEXT_ACCENT_BLUE ->
                this.getColorFromAttr(R.attr.color_text_accent_blue)
            ColorToken.COLOR_TEXT_ACCENT_BLUE_INTENSE ->
                this.getColorFromAttr(R.attr.color_text_accent_blue_intense)
            ColorToken.COLOR_TEXT_ACCENT_PURPLE ->
                this.getColorFromAttr(R.attr.color_text_accent_purple)
            ColorToken.COLOR_TEXT_ACCENT_PURPLE_INTENSE ->
                this.getColorFromAttr(R.attr.color_text_accent_purple_intense)
            ColorToken.COLOR_TEXT_ACCENT_YELLOW ->
                this.getColorFromAttr(R.attr.color_text_accent_yellow)
            ColorToken.COLOR_TEXT_ACCENT_YELLOW_INTENSE ->
                this.getColorFromAttr(R.attr.color_text_accent_yellow_intense)
            ColorToken.COLOR_TEXT_ACCENT_TEAL ->
                this.getColorFromAttr(R.attr.color_text_accent_teal)
            ColorToken.COLOR_TEXT_ACCENT_TEAL_INTENSE ->
                this.getColorFromAttr(R.attr.color_text_accent_teal_intense)
            ColorToken.COLOR_TEXT_ACCENT_CIDER ->
                this.getColorFromAttr(R.attr.color_text_accent_cider)
            ColorToken.COLOR_TEXT_ACCENT_CIDER_INTENSE ->
                this.getColorFromAttr(R.attr.color_text_accent_cider_intense)
            ColorToken.COLOR_TEXT_ACCENT_BROWN ->
                this.getColorFromAttr(R.attr.color_text_accent_brown)
            ColorToken.COLOR_TEXT_ACCENT_BROWN_INTENSE ->
                this.getColorFromAttr(R.attr.color_text_accent_brown_intense)
            ColorToken.COLOR_TEXT_ACCENT_HONEY ->
                this.getColorFromAttr(R.attr.color_text_accent_honey)
            // Discover and light text sit between the accent pairs. Pink and orange follow them as
            // the last two text branches.
            ColorToken.COLOR_TEXT_DISCOVER ->
                this.getColorFromAttr(R.attr.color_text_discover)
            ColorToken.COLOR_TEXT_LIGHT ->
                this.getColorFromAttr(R.attr.color_text_light)
            ColorToken.COLOR_TEXT_ACCENT_PINK ->
                this.getColorFromAttr(R.attr.color_text_accent_pink)
            ColorToken.COLOR_TEXT_ACCENT_ORANGE ->
                this.getColorFromAttr(R.attr.color_text_accent_orange)
            // Tertiary buttons have background, label, icon and stroke tokens, each with a pressed
            // form. Label, icon and stroke also have a disabled form, but background has none.
            // These come well before the primary, secondary and ghost button groups further down.
            ColorToken.COLOR_BUTTON_TERTIARY_BACKGROUND ->
                this.getColorFromAttr(R.attr.color_button_tertiary_background)
            ColorToken.COLOR_BUTTON_TERTIARY_BACKGROUND_PRESSED ->
                this.getColorFromAttr(R.attr.color_button_tertiary_background_pressed)
            ColorToken.COLOR_BUTTON_TERTIARY_LABEL ->
                this.getColorFromAttr(R.attr.color_button_tertiary_label)
            ColorToken.COLOR_BUTTON_TERTIARY_LABEL_PRESSED ->
                this.getColorFromAttr(R.attr.color_button_tertiary_label_pressed)
            ColorToken.COLOR_BUTTON_TERTIARY_LABEL_DISABLED ->
                this.getColorFromAttr(R.attr.color_button_tertiary_label_disabled)
            ColorToken.COLOR_BUTTON_TERTIARY_ICON ->
                this.getColorFromAttr(R.attr.color_button_tertiary_icon)
            ColorToken.COLOR_BUTTON_TERTIARY_ICON_PRESSED ->
                this.getColorFromAttr(R.attr.color_button_tertiary_icon_pressed)
            ColorToken.COLOR_BUTTON_TERTIARY_ICON_DISABLED ->
                this.getColorFromAttr(R.attr.color_button_tertiary_icon_disabled)
            ColorToken.COLOR_BUTTON_TERTIARY_STROKE ->
                this.getColorFromAttr(R.attr.color_button_tertiary_stroke)
            ColorToken.COLOR_BUTTON_TERTIARY_STROKE_PRESSED ->
                this.getColorFromAttr(R.attr.color_button_tertiary_stroke_pressed)
            ColorToken.COLOR_BUTTON_TERTIARY_STROKE_DISABLED ->
                this.getColorFromAttr(R.attr.color_button_tertiary_stroke_disabled)
            // Aerobar tokens are five states (default, success, warning, error, discover), in a
            // base set and an ACCENT set. That makes ten branches, each reading the entry with the
            // matching name.
            ColorToken.COLOR_AEROBAR_DEFAULT ->
                this.getColorFromAttr(R.attr.color_aerobar_default)
            ColorToken.COLOR_AEROBAR_SUCCESS ->
                this.getColorFromAttr(R.attr.color_aerobar_success)
            ColorToken.COLOR_AEROBAR_WARNING ->
                this.getColorFromAttr(R.attr.color_aerobar_warning)
            ColorToken.COLOR_AEROBAR_ERROR ->
                this.getColorFromAttr(R.attr.color_aerobar_error)
            ColorToken.COLOR_AEROBAR_DISCOVER ->
                this.getColorFromAttr(R.attr.color_aerobar_discover)
            ColorToken.COLOR_AEROBAR_ACCENT_DEFAULT ->
                this.getColorFromAttr(R.attr.color_aerobar_accent_default)
            ColorToken.COLOR_AEROBAR_ACCENT_SUCCESS ->
                this.getColorFromAttr(R.attr.color_aerobar_accent_success)
            ColorToken.COLOR_AEROBAR_ACCENT_WARNING ->
                this.getColorFromAttr(R.attr.color_aerobar_accent_warning)
            ColorToken.COLOR_AEROBAR_ACCENT_ERROR ->
                this.getColorFromAttr(R.attr.color_aerobar_accent_error)
            ColorToken.COLOR_AEROBAR_ACCENT_DISCOVER ->
                this.getColorFromAttr(R.attr.color_aerobar_accent_discover)
            // Primary tags list nine hues, black among them. The secondary tags below list eight
            // and have no black branch, so a secondary black constant, if ColorToken has one,
            // takes the colorPrimary fallback.
            ColorToken.COLOR_TAG_PRIMARY_BLACK ->
                this.getColorFromAttr(R.attr.color_tag_primary_black)
            ColorToken.COLOR_TAG_PRIMARY_GREY ->
                this.getColorFromAttr(R.attr.color_tag_primary_grey)
            ColorToken.COLOR_TAG_PRIMARY_GREEN ->
                this.getColorFromAttr(R.attr.color_tag_primary_green)
            ColorToken.COLOR_TAG_PRIMARY_PURPLE ->
                this.getColorFromAttr(R.attr.color_tag_primary_purple)
            ColorToken.COLOR_TAG_PRIMARY_TEAL ->
                this.getColorFromAttr(R.attr.color_tag_primary_teal)
            ColorToken.COLOR_TAG_PRIMARY_PINK ->
                this.getColorFromAttr(R.attr.color_tag_primary_pink)
            ColorToken.COLOR_TAG_PRIMARY_YELLOW ->
                this.getColorFromAttr(R.attr.color_tag_primary_yellow)
            ColorToken.COLOR_TAG_PRIMARY_ORANGE ->
                this.getColorFromAttr(R.attr.color_tag_primary_orange)
            ColorToken.COLOR_TAG_PRIMARY_BLUE ->
                this.getColorFromAttr(R.attr.color_tag_primary_blue)
            // Secondary tags repeat the primary hues from grey to blue in the same order, each on
            // its own color_tag_secondary_* entry.
            ColorToken.COLOR_TAG_SECONDARY_GREY ->
                this.getColorFromAttr(R.attr.color_tag_secondary_grey)
            ColorToken.COLOR_TAG_SECONDARY_GREEN ->
                this.getColorFromAttr(R.attr.color_tag_secondary_green)
            ColorToken.COLOR_TAG_SECONDARY_PURPLE ->
                this.getColorFromAttr(R.attr.color_tag_secondary_purple)
            ColorToken.COLOR_TAG_SECONDARY_TEAL ->
                this.getColorFromAttr(R.attr.color_tag_secondary_teal)
            ColorToken.COLOR_TAG_SECONDARY_PINK ->
                this.getColorFromAttr(R.attr.color_tag_secondary_pink)
            ColorToken.COLOR_TAG_SECONDARY_YELLOW ->
                this.getColorFromAttr(R.attr.color_tag_secondary_yellow)
            ColorToken.COLOR_TAG_SECONDARY_ORANGE ->
                this.getColorFromAttr(R.attr.color_tag_secondary_orange)
            ColorToken.COLOR_TAG_SECONDARY_BLUE ->
                this.getColorFromAttr(R.attr.color_tag_secondary_blue)
            // Icon tokens run from here to COLOR_ICON_DISCOVER. PRIMARY, DEFAULT and ENABLE are
            // three separate branches on three separate entries, so they are not interchangeable
            // for callers.
            ColorToken.COLOR_ICON_PRIMARY ->
                this.getColorFromAttr(R.attr.color_icon_primary)
            ColorToken.COLOR_ICON_SECONDARY ->
                this.getColorFromAttr(R.attr.color_icon_secondary)
            ColorToken.COLOR_ICON_TERTIARY ->
                this.getColorFromAttr(R.attr.color_icon_tertiary)
            ColorToken.COLOR_ICON_QUATERNARY ->
                this.getColorFromAttr(R.attr.color_icon_quaternary)
            ColorToken.COLOR_ICON_DEFAULT ->
                this.getColorFromAttr(R.attr.color_icon_default)
            ColorToken.COLOR_ICON_BRAND ->
                this.getColorFromAttr(R.attr.color_icon_brand)
            ColorToken.COLOR_ICON_INVERSE ->
                this.getColorFromAttr(R.attr.color_icon_inverse)
            ColorToken.COLOR_ICON_DISABLED ->
                this.getColorFromAttr(R.attr.color_icon_disabled)
            ColorToken.COLOR_ICON_OFFER ->
                this.getColorFromAttr(R.attr.color_icon_offer)
            ColorToken.COLOR_ICON_WARNING ->
                this.getColorFromAttr(R.attr.color_icon_warning)
            ColorToken.COLOR_ICON_SUCCESS ->
                this.getColorFromAttr(R.attr.color_icon_success)
            ColorToken.COLOR_ICON_BRAND_ONLY_LIGHT ->
                this.getColorFromAttr(R.attr.color_icon_brand_onlylight)
            // Icon accents cover orange, red, green, blue, purple and yellow here, with pink and
            // teal a few branches later. None of them has an intense form, unlike the matching
            // text and border accents.
            ColorToken.COLOR_ICON_ACCENT_ORANGE ->
                this.getColorFromAttr(R.attr.color_icon_accent_orange)
            ColorToken.COLOR_ICON_ACCENT_RED ->
                this.getColorFromAttr(R.attr.color_icon_accent_red)
            ColorToken.COLOR_ICON_ACCENT_GREEN ->
                this.getColorFromAttr(R.attr.color_icon_accent_green)
            ColorToken.COLOR_ICON_ACCENT_BLUE ->
                this.getColorFromAttr(R.attr.color_icon_accent_blue)
            ColorToken.COLOR_ICON_ACCENT_PURPLE ->
                this.getColorFromAttr(R.attr.color_icon_accent_purple)
            ColorToken.COLOR_ICON_ACCENT_YELLOW ->
                this.getColorFromAttr(R.attr.color_icon_accent_yellow)
            ColorToken.COLOR_ICON_LIGHT ->
                this.getColorFromAttr(R.attr.color_icon_light)
            ColorToken.COLOR_ICON_ENABLE ->
                this.getColorFromAttr(R.attr.color_icon_enable)
            ColorToken.COLOR_ICON_ERROR ->
                this.getColorFromAttr(R.attr.color_icon_error)
            ColorToken.COLOR_ICON_ACCENT_PINK ->
                this.getColorFromAttr(R.attr.color_icon_accent_pink)
            ColorToken.COLOR_ICON_ACCENT_TEAL ->
                this.getColorFromAttr(R.attr.color_icon_accent_teal)
            ColorToken.COLOR_ICON_DISCOVER ->
                this.getColorFromAttr(R.attr.color_icon_discover)
            // This is the primary button group. Its disabled background token is
            // COLOR_BUTTON_BACKGROUND_DISABLED, with no PRIMARY in the name. It is the only
            // disabled-background token among all the button groups: tertiary, secondary and ghost
            // list none.
            ColorToken.COLOR_BUTTON_PRIMARY_BACKGROUND ->
                this.getColorFromAttr(R.attr.color_button_primary_background)
            ColorToken.COLOR_BUTTON_PRIMARY_BACKGROUND_PRESSED ->
                this.getColorFromAttr(R.attr.color_button_primary_background_pressed)
            ColorToken.COLOR_BUTTON_BACKGROUND_DISABLED ->
                this.getColorFromAttr(R.attr.color_button_background_disabled)
            ColorToken.COLOR_BUTTON_PRIMARY_LABEL ->
                this.getColorFromAttr(R.attr.color_button_primary_label)
            ColorToken.COLOR_BUTTON_PRIMARY_LABEL_PRESSED ->
                this.getColorFromAttr(R.attr.color_button_primary_label_pressed)
            // The token name puts LABEL before PRIMARY, while the entry is
            // color_button_primary_label_disabled. The pairing comes from this branch alone, not
            // from the names matching.
            ColorToken.COLOR_BUTTON_LABEL_PRIMARY_DISABLED ->
                this.getColorFromAttr(R.attr.color_button_primary_label_disabled)
            ColorToken.COLOR_BUTTON_PRIMARY_ICON ->
                this.getColorFromAttr(R.attr.color_button_primary_icon)
            ColorToken.COLOR_BUTTON_PRIMARY_ICON_PRESSED ->
                this.getColorFromAttr(R.attr.color_button_primary_icon_pressed)
            ColorToken.COLOR_BUTTON_PRIMARY_ICON_DISABLED ->
                this.getColorFromAttr(R.attr.color_button_primary_icon_disabled)
            // Secondary buttons name their outline BORDER, where the tertiary group above says
            // STROKE. Each spelling has its own entries, with pressed and disabled forms.
            ColorToken.COLOR_BUTTON_SECONDARY_BACKGROUND ->
                this.getColorFromAttr(R.attr.color_button_secondary_background)
            ColorToken.COLOR_BUTTON_SECONDARY_BACKGROUND_PRESSED ->
                this.getColorFromAttr(R.attr.color_button_secondary_background_pressed)
            ColorToken.COLOR_BUTTON_SECONDARY_LABEL ->
                this.getColorFromAttr(R.attr.color_button_secondary_label)
            ColorToken.COLOR_BUTTON_SECONDARY_LABEL_PRESSED ->
                this.getColorFromAttr(R.attr.color_button_secondary_label_pressed)
            ColorToken.COLOR_BUTTON_SECONDARY_LABEL_DISABLED ->
                this.getColorFromAttr(R.attr.color_button_secondary_label_disabled)
            ColorToken.COLOR_BUTTON_SECONDARY_ICON ->
                this.getColorFromAttr(R.attr.color_button_secondary_icon)
            ColorToken.COLOR_BUTTON_SECONDARY_ICON_PRESSED ->
                this.getColorFromAttr(R.attr.color_button_secondary_icon_pressed)
            ColorToken.COLOR_BUTTON_SECONDARY_ICON_DISABLED ->
                this.getColorFromAttr(R.attr.color_button_secondary_icon_disabled)
            ColorToken.COLOR_BUTTON_SECONDARY_BORDER ->
                this.getColorFromAttr(R.attr.color_button_secondary_border)
            ColorToken.COLOR_BUTTON_SECONDARY_BORDER_PRESSED ->
                this.getColorFromAttr(R.attr.color_button_secondary_border_pressed)
            ColorToken.COLOR_BUTTON_SECONDARY_BORDER_DISABLED ->
                this.getColorFromAttr(R.attr.color_button_secondary_border_disabled)
            // Ghost buttons have background, label and icon tokens, with pressed forms and
            // disabled label and icon forms. There is no border or stroke branch for them.
            ColorToken.COLOR_BUTTON_GHOST_BACKGROUND ->
                this.getColorFromAttr(R.attr.color_button_ghost_background)
            ColorToken.COLOR_BUTTON_GHOST_BACKGROUND_PRESSED ->
                this.getColorFromAttr(R.attr.color_button_ghost_background_pressed)
            ColorToken.COLOR_BUTTON_GHOST_LABEL ->
                this.getColorFromAttr(R.attr.color_button_ghost_label)
            ColorToken.COLOR_BUTTON_GHOST_LABEL_PRESSED ->
                this.getColorFromAttr(R.attr.color_button_ghost_label_pressed)
            ColorToken.COLOR_BUTTON_GHOST_LABEL_DISABLED ->
                this.getColorFromAttr(R.attr.color_button_ghost_label_disabled)
            ColorToken.COLOR_BUTTON_GHOST_ICON ->
                this.getColorFromAttr(R.attr.color_button_ghost_icon)
            ColorToken.COLOR_BUTTON_GHOST_ICON_PRESSED ->
                this.getColorFromAttr(R.attr.color_button_ghost_icon_pressed)
            ColorToken.COLOR_BUTTON_GHOST_ICON_DISABLED ->
                this.getColorFromAttr(R.attr.color_button_ghost_icon_disabled)
            // Four crystal tokens, each a single branch with no pressed or disabled form.
            ColorToken.COLOR_CRYSTAL_ONTIME ->
                this.getColorFromAttr(R.attr.color_crystal_ontime)
            ColorToken.COLOR_CRYSTAL_DELAY ->
                this.getColorFromAttr(R.attr.color_crystal_delay)
            ColorToken.COLOR_CRYSTAL_RAIN ->
                this.getColorFromAttr(R.attr.color_crystal_rain)
            ColorToken.COLOR_CRYSTAL_POLYLINE_AERIAL_CURVED ->
                this.getColorFromAttr(R.attr.color_crystal_polyline_aerial_curved)
            // Rating background tokens use the two-digit suffixes 00, 15, 20, 25, 30, 35, 40, 45
            // and 50, copied unchanged into the entry names. That is nine branches, with none for
            // 05 or 10.
            ColorToken.COLOR_RES_RATING_BACKGROUND_00 ->
                this.getColorFromAttr(R.attr.color_res_rating_background_00)
            ColorToken.COLOR_RES_RATING_BACKGROUND_15 ->
                this.getColorFromAttr(R.attr.color_res_rating_background_15)
            ColorToken.COLOR_RES_RATING_BACKGROUND_20 ->
                this.getColorFromAttr(R.attr.color_res_rating_background_20)
            ColorToken.COLOR_RES_RATING_BACKGROUND_25 ->
                this.getColorFromAttr(R.attr.color_res_rating_background_25)
            ColorToken.COLOR_RES_RATING_BACKGROUND_30 ->
                this.getColorFromAttr(R.attr.color_res_rating_background_30)
            ColorToken.COLOR_RES_RATING_BACKGROUND_35 ->
                this.getColorFromAttr(R.attr.color_res_rating_background_35)
            ColorToken.COLOR_RES_RATING_BACKGROUND_40 ->
                this.getColorFromAttr(R.attr.color_res_rating_background_40)
            ColorToken.COLOR_RES_RATING_BACKGROUND_45 ->
                this.getColorFromAttr(R.attr.color_res_rating_background_45)
            ColorToken.COLOR_RES_RATING_BACKGROUND_50 ->
                this.getColorFromAttr(R.attr.color_res_rating_background_50)
            // The label and the three _NEW tokens read entries apart from the stepped backgrounds
            // above. COLOR_RES_RATING_BACKGROUND_NEW is not one of the nine steps.
            ColorToken.COLOR_RES_RATING_LABEL ->
                this.getColorFromAttr(R.attr.color_res_rating_label)
            ColorToken.COLOR_RES_RATING_LABEL_NEW ->
                this.getColorFromAttr(R.attr.color_res_rating_label_new)
            ColorToken.COLOR_RES_RATING_BACKGROUND_NEW ->
                this.getColorFromAttr(R.attr.color_res_rating_background_new)
            ColorToken.COLOR_RES_RATING_BORDER_NEW ->
                this.getColorFromAttr(R.attr.color_res_rating_border_new)
            // Dish rating has background, border and icon tokens, each on its own
            // color_dish_rating_* entry and separate from the restaurant rating ones above.
            ColorToken.COLOR_DISH_RATING_BACKGROUND ->
                this.getColorFromAttr(R.attr.color_dish_rating_background)
            ColorToken.COLOR_DISH_RATING_BORDER ->
                this.getColorFromAttr(R.attr.color_dish_rating_border)
            ColorToken.COLOR_DISH_RATING_ICON ->
                this.getColorFromAttr(R.attr.color_dish_rating_icon)
            // Primary steppers have background, label and icon tokens, each with a disabled form,
            // plus LABEL_CUSTOMISABLE. No stepper token has a pressed form.
            ColorToken.COLOR_STEPPER_PRIMARY_BACKGROUND ->
                this.getColorFromAttr(R.attr.color_stepper_primary_background)
            ColorToken.COLOR_STEPPER_PRIMARY_BACKGROUND_DISABLED ->
                this.getColorFromAttr(R.attr.color_stepper_primary_background_disabled)
            ColorToken.COLOR_STEPPER_PRIMARY_LABEL ->
                this.getColorFromAttr(R.attr.color_stepper_primary_label)
            ColorToken.COLOR_STEPPER_PRIMARY_LABEL_DISABLED ->
                this.getColorFromAttr(R.attr.color_stepper_primary_label_disabled)
            ColorToken.COLOR_STEPPER_PRIMARY_LABEL_CUSTOMISABLE ->
                this.getColorFromAttr(R.attr.color_stepper_primary_label_customisable)
            ColorToken.COLOR_STEPPER_PRIMARY_ICON ->
                this.getColorFromAttr(R.attr.color_stepper_primary_icon)
            ColorToken.COLOR_STEPPER_PRIMARY_ICON_DISABLED ->
                this.getColorFromAttr(R.attr.color_stepper_primary_icon_disabled)
            // Secondary steppers mirror the primary set. They also add LABEL_NUMBER and a BORDER
            // branch that the primary set lacks.
            ColorToken.COLOR_STEPPER_SECONDARY_BACKGROUND ->
                this.getColorFromAttr(R.attr.color_stepper_secondary_background)
            ColorToken.COLOR_STEPPER_SECONDARY_BACKGROUND_DISABLED ->
                this.getColorFromAttr(R.attr.color_stepper_secondary_background_disabled)
            ColorToken.COLOR_STEPPER_SECONDARY_LABEL_NUMBER ->
                this.getColorFromAttr(R.attr.color_stepper_secondary_label_number)
            ColorToken.COLOR_STEPPER_SECONDARY_LABEL ->
                this.getColorFromAttr(R.attr.color_stepper_secondary_label)
            ColorToken.COLOR_STEPPER_SECONDARY_LABEL_DISABLED ->
                this.getColorFromAttr(R.attr.color_stepper_secondary_label_disabled)
            ColorToken.COLOR_STEPPER_SECONDARY_LABEL_CUSTOMISABLE ->
                this.getColorFromAttr(R.attr.color_stepper_secondary_label_customisable)
            ColorToken.COLOR_STEPPER_SECONDARY_ICON ->
                this.getColorFromAttr(R.attr.color_stepper_secondary_icon)
            ColorToken.COLOR_STEPPER_SECONDARY_ICON_DISABLED ->
                this.getColorFromAttr(R.attr.color_stepper_secondary_icon_disabled)
            ColorToken.COLOR_STEPPER_SECONDARY_BORDER ->
                this.getColorFromAttr(R.attr.color_stepper_secondary_border)
            // The base palette has eighteen hues of ten steps each, plus black, white and
            // transparent: 183 branches in all. The steps are 050 and 100 through 900, and the
            // three-digit suffix is copied into the entry name with its leading zero, so
            // COLOR_BASE_GREY_050 reads color_base_grey_050.
            ColorToken.COLOR_BASE_GREY_050 ->
                this.getColorFromAttr(R.attr.color_base_grey_050)
            ColorToken.COLOR_BASE_GREY_100 ->
                this.getColorFromAttr(R.attr.color_base_grey_100)
            ColorToken.COLOR_BASE_GREY_200 ->
                this.getColorFromAttr(R.attr.color_base_grey_200)
            ColorToken.COLOR_BASE_GREY_300 ->
                this.getColorFromAttr(R.attr.color_base_grey_300)
            ColorToken.COLOR_BASE_GREY_400 ->
                this.getColorFromAttr(R.attr.color_base_grey_400)
            ColorToken.COLOR_BASE_GREY_500 ->
                this.getColorFromAttr(R.attr.color_base_grey_500)
            ColorToken.COLOR_BASE_GREY_600 ->
                this.getColorFromAttr(R.attr.color_base_grey_600)
            ColorToken.COLOR_BASE_GREY_700 ->
                this.getColorFromAttr(R.attr.color_base_grey_700)
            ColorToken.COLOR_BASE_GREY_800 ->
                this.getColorFromAttr(R.attr.color_base_grey_800)
            ColorToken.COLOR_BASE_GREY_900 ->
                this.getColorFromAttr(R.attr.color_base_grey_900)
            // Slate follows grey with the same ten steps. The two hues are separate lookups, so
            // COLOR_BASE_SLATE_500 and COLOR_BASE_GREY_500 need not match.
            ColorToken.COLOR_BASE_SLATE_050 ->
                this.getColorFromAttr(R.attr.color_base_slate_050)
            ColorToken.COLOR_BASE_SLATE_100 ->
                this.getColorFromAttr(R.attr.color_base_slate_100)
            ColorToken.COLOR_BASE_SLATE_200 ->
                this.getColorFromAttr(R.attr.color_base_slate_200)
            ColorToken.COLOR_BASE_SLATE_300 ->
                this.getColorFromAttr(R.attr.color_base_slate_300)
            ColorToken.COLOR_BASE_SLATE_400 ->
                this.getColorFromAttr(R.attr.color_base_slate_400)
            ColorToken.COLOR_BASE_SLATE_500 ->
                this.getColorFromAttr(R.attr.color_base_slate_500)
            ColorToken.COLOR_BASE_SLATE_600 ->
                this.getColorFromAttr(R.attr.color_base_slate_600)
            ColorToken.COLOR_BASE_SLATE_700 ->
                this.getColorFromAttr(R.attr.color_base_slate_700)
            ColorToken.COLOR_BASE_SLATE_800 ->
                this.getColorFromAttr(R.attr.color_base_slate_800)
            ColorToken.COLOR_BASE_SLATE_900 ->
                this.getColorFromAttr(R.attr.color_base_slate_900)
            // Red steps follow the shared suffix pattern. A step between the listed ones, such as
            // a 550, has no branch.
            ColorToken.COLOR_BASE_RED_050 ->
                this.getColorFromAttr(R.attr.color_base_red_050)
            ColorToken.COLOR_BASE_RED_100 ->
                this.getColorFromAttr(R.attr.color_base_red_100)
            ColorToken.COLOR_BASE_RED_200 ->
                this.getColorFromAttr(R.attr.color_base_red_200)
            ColorToken.COLOR_BASE_RED_300 ->
                this.getColorFromAttr(R.attr.color_base_red_300)
            ColorToken.COLOR_BASE_RED_400 ->
                this.getColorFromAttr(R.attr.color_base_red_400)
            ColorToken.COLOR_BASE_RED_500 ->
                this.getColorFromAttr(R.attr.color_base_red_500)
            ColorToken.COLOR_BASE_RED_600 ->
                this.getColorFromAttr(R.attr.color_base_red_600)
            ColorToken.COLOR_BASE_RED_700 ->
                this.getColorFromAttr(R.attr.color_base_red_700)
            ColorToken.COLOR_BASE_RED_800 ->
                this.getColorFromAttr(R.attr.color_base_red_800)
            ColorToken.COLOR_BASE_RED_900 ->
                this.getColorFromAttr(R.attr.color_base_red_900)
            ColorToken.COLOR_BASE_GREEN_050 ->
                this.getColorFromAttr(R.attr.color_base_green_050)
            ColorToken.COLOR_BASE_GREEN_100 ->
                this.getColorFromAttr(R.attr.color_base_green_100)
            ColorToken.COLOR_BASE_GREEN_200 ->
                this.getColorFromAttr(R.attr.color_base_green_200)
            ColorToken.COLOR_BASE_GREEN_300 ->
                this.getColorFromAttr(R.attr.color_base_green_300)
            ColorToken.COLOR_BASE_GREEN_400 ->
                this.getColorFromAttr(R.attr.color_base_green_400)
            ColorToken.COLOR_BASE_GREEN_500 ->
                this.getColorFromAttr(R.attr.color_base_green_500)
            ColorToken.COLOR_BASE_GREEN_600 ->
                this.getColorFromAttr(R.attr.color_base_green_600)
            ColorToken.COLOR_BASE_GREEN_700 ->
                this.getColorFromAttr(R.attr.color_base_green_700)
            ColorToken.COLOR_BASE_GREEN_800 ->
                this.getColorFromAttr(R.attr.color_base_green_800)
            ColorToken.COLOR_BASE_GREEN_900 ->
                this.getColorFromAttr(R.attr.color_base_green_900)
            // Blue palette steps are separate from COLOR_SURFACE_ACCENT_BLUE and the other
            // semantic blue tokens above. With no provider, each is looked up on its own entry.
            ColorToken.COLOR_BASE_BLUE_050 ->
                this.getColorFromAttr(R.attr.color_base_blue_050)
            ColorToken.COLOR_BASE_BLUE_100 ->
                this.getColorFromAttr(R.attr.color_base_blue_100)
            ColorToken.COLOR_BASE_BLUE_200 ->
                this.getColorFromAttr(R.attr.color_base_blue_200)
            ColorToken.COLOR_BASE_BLUE_300 ->
                this.getColorFromAttr(R.attr.color_base_blue_300)
            ColorToken.COLOR_BASE_BLUE_400 ->
                this.getColorFromAttr(R.attr.color_base_blue_400)
            ColorToken.COLOR_BASE_BLUE_500 ->
                this.getColorFromAttr(R.attr.color_base_blue_500)
            ColorToken.COLOR_BASE_BLUE_600 ->
                this.getColorFromAttr(R.attr.color_base_blue_600)
            ColorToken.COLOR_BASE_BLUE_700 ->
                this.getColorFromAttr(R.attr.color_base_blue_700)
            ColorToken.COLOR_BASE_BLUE_800 ->
                this.getColorFromAttr(R.attr.color_base_blue_800)
            ColorToken.COLOR_BASE_BLUE_900 ->
                this.getColorFromAttr(R.attr.color_base_blue_900)
            ColorToken.COLOR_BASE_YELLOW_050 ->
                this.getColorFromAttr(R.attr.color_base_yellow_050)
            ColorToken.COLOR_BASE_YELLOW_100 ->
                this.getColorFromAttr(R.attr.color_base_yellow_100)
            ColorToken.COLOR_BASE_YELLOW_200 ->
                this.getColorFromAttr(R.attr.color_base_yellow_200)
            ColorToken.COLOR_BASE_YELLOW_300 ->
                this.getColorFromAttr(R.attr.color_base_yellow_300)
            ColorToken.COLOR_BASE_YELLOW_400 ->
                this.getColorFromAttr(R.attr.color_base_yellow_400)
            ColorToken.COLOR_BASE_YELLOW_500 ->
                this.getColorFromAttr(R.attr.color_base_yellow_500)
            ColorToken.COLOR_BASE_YELLOW_600 ->
                this.getColorFromAttr(R.attr.color_base_yellow_600)
            ColorToken.COLOR_BASE_YELLOW_700 ->
                this.getColorFromAttr(R.attr.color_base_yellow_700)
            ColorToken.COLOR_BASE_YELLOW_800 ->
                this.getColorFromAttr(R.attr.color_base_yellow_800)
            ColorToken.COLOR_BASE_YELLOW_900 ->
                this.getColorFromAttr(R.attr.color_base_yellow_900)
            ColorToken.COLOR_BASE_PURPLE_050 ->
                this.getColorFromAttr(R.attr.color_base_purple_050)
            ColorToken.COLOR_BASE_PURPLE_100 ->
                this.getColorFromAttr(R.attr.color_base_purple_100)
            ColorToken.COLOR_BASE_PURPLE_200 ->
                this.getColorFromAttr(R.attr.color_base_purple_200)
            ColorToken.COLOR_BASE_PURPLE_300 ->
                this.getColorFromAttr(R.attr.color_base_purple_300)
            ColorToken.COLOR_BASE_PURPLE_400 ->
                this.getColorFromAttr(R.attr.color_base_purple_400)
            ColorToken.COLOR_BASE_PURPLE_500 ->
                this.getColorFromAttr(R.attr.color_base_purple_500)
            ColorToken.COLOR_BASE_PURPLE_600 ->
                this.getColorFromAttr(R.attr.color_base_purple_600)
            ColorToken.COLOR_BASE_PURPLE_700 ->
                this.getColorFromAttr(R.attr.color_base_purple_700)
            ColorToken.COLOR_BASE_PURPLE_800 ->
                this.getColorFromAttr(R.attr.color_base_purple_800)
            ColorToken.COLOR_BASE_PURPLE_900 ->
                this.getColorFromAttr(R.attr.color_base_purple_900)
            ColorToken.COLOR_BASE_INDIGO_050 ->
                this.getColorFromAttr(R.attr.color_base_indigo_050)
            ColorToken.COLOR_BASE_INDIGO_100 ->
                this.getColorFromAttr(R.attr.color_base_indigo_100)
            ColorToken.COLOR_BASE_INDIGO_200 ->
                this.getColorFromAttr(R.attr.color_base_indigo_200)
            ColorToken.COLOR_BASE_INDIGO_300 ->
                this.getColorFromAttr(R.attr.color_base_indigo_300)
            ColorToken.COLOR_BASE_INDIGO_400 ->
                this.getColorFromAttr(R.attr.color_base_indigo_400)
            ColorToken.COLOR_BASE_INDIGO_500 ->
                this.getColorFromAttr(R.attr.color_base_indigo_500)
            ColorToken.COLOR_BASE_INDIGO_600 ->
                this.getColorFromAttr(R.attr.color_base_indigo_600)
            ColorToken.COLOR_BASE_INDIGO_700 ->
                this.getColorFromAttr(R.attr.color_base_indigo_700)
            ColorToken.COLOR_BASE_INDIGO_800 ->
                this.getColorFromAttr(R.attr.color_base_indigo_800)
            ColorToken.COLOR_BASE_INDIGO_900 ->
                this.getColorFromAttr(R.attr.color_base_indigo_900)
            // Brown and cider palettes, like the other hues, each list exactly ten branches from
            // 050 to 900.
            ColorToken.COLOR_BASE_BROWN_050 ->
                this.getColorFromAttr(R.attr.color_base_brown_050)
            ColorToken.COLOR_BASE_BROWN_100 ->
                this.getColorFromAttr(R.attr.color_base_brown_100)
            ColorToken.COLOR_BASE_BROWN_200 ->
                this.getColorFromAttr(R.attr.color_base_brown_200)
            ColorToken.COLOR_BASE_BROWN_300 ->
                this.getColorFromAttr(R.attr.color_base_brown_300)
            ColorToken.COLOR_BASE_BROWN_400 ->
                this.getColorFromAttr(R.attr.color_base_brown_400)
            ColorToken.COLOR_BASE_BROWN_500 ->
                this.getColorFromAttr(R.attr.color_base_brown_500)
            ColorToken.COLOR_BASE_BROWN_600 ->
                this.getColorFromAttr(R.attr.color_base_brown_600)
            ColorToken.COLOR_BASE_BROWN_700 ->
                this.getColorFromAttr(R.attr.color_base_brown_700)
            ColorToken.COLOR_BASE_BROWN_800 ->
                this.getColorFromAttr(R.attr.color_base_brown_800)
            ColorToken.COLOR_BASE_BROWN_900 ->
                this.getColorFromAttr(R.attr.color_base_brown_900)
            ColorToken.COLOR_BASE_CIDER_050 ->
                this.getColorFromAttr(R.attr.color_base_cider_050)
            ColorToken.COLOR_BASE_CIDER_100 ->
                this.getColorFromAttr(R.attr.color_base_cider_100)
            ColorToken.COLOR_BASE_CIDER_200 ->
                this.getColorFromAttr(R.attr.color_base_cider_200)
            ColorToken.COLOR_BASE_CIDER_300 ->
                this.getColorFromAttr(R.attr.color_base_cider_300)
            ColorToken.COLOR_BASE_CIDER_400 ->
                this.getColorFromAttr(R.attr.color_base_cider_400)
            ColorToken.COLOR_BASE_CIDER_500 ->
                this.getColorFromAttr(R.attr.color_base_cider_500)
            ColorToken.COLOR_BASE_CIDER_600 ->
                this.getColorFromAttr(R.attr.color_base_cider_600)
            ColorToken.COLOR_BASE_CIDER_700 ->
                this.getColorFromAttr(R.attr.color_base_cider_700)
            ColorToken.COLOR_BASE_CIDER_800 ->
                this.getColorFromAttr(R.attr.color_base_cider_800)
            ColorToken.COLOR_BASE_CIDER_900 ->
                this.getColorFromAttr(R.attr.color_base_cider_900)
            ColorToken.COLOR_BASE_TEAL_050 ->
                this.getColorFromAttr(R.attr.color_base_teal_050)
            ColorToken.COLOR_BASE_TEAL_100 ->
                this.getColorFromAttr(R.attr.color_base_teal_100)
            ColorToken.COLOR_BASE_TEAL_200 ->
                this.getColorFromAttr(R.attr.color_base_teal_200)
            ColorToken.COLOR_BASE_TEAL_300 ->
                this.getColorFromAttr(R.attr.color_base_teal_300)
            ColorToken.COLOR_BASE_TEAL_400 ->
                this.getColorFromAttr(R.attr.color_base_teal_400)
            ColorToken.COLOR_BASE_TEAL_500 ->
                this.getColorFromAttr(R.attr.color_base_teal_500)
            ColorToken.COLOR_BASE_TEAL_600 ->
                this.getColorFromAttr(R.attr.color_base_teal_600)
            ColorToken.COLOR_BASE_TEAL_700 ->
                this.getColorFromAttr(R.attr.color_base_teal_700)
            ColorToken.COLOR_BASE_TEAL_800 ->
                this.getColorFromAttr(R.attr.color_base_teal_800)
            ColorToken.COLOR_BASE_TEAL_900 ->
                this.getColorFromAttr(R.attr.color_base_teal_900)
            ColorToken.COLOR_BASE_ORANGE_050 ->
                this.getColorFromAttr(R.attr.color_base_orange_050)
            ColorToken.COLOR_BASE_ORANGE_100 ->
                this.getColorFromAttr(R.attr.color_base_orange_100)
            ColorToken.COLOR_BASE_ORANGE_200 ->
                this.getColorFromAttr(R.attr.color_base_orange_200)
            ColorToken.COLOR_BASE_ORANGE_300 ->
                this.getColorFromAttr(R.attr.color_base_orange_300)
            ColorToken.COLOR_BASE_ORANGE_400 ->
                this.getColorFromAttr(R.attr.color_base_orange_400)
            ColorToken.COLOR_BASE_ORANGE_500 ->
                this.getColorFromAttr(R.attr.color_base_orange_500)
            ColorToken.COLOR_BASE_ORANGE_600 ->
                this.getColorFromAttr(R.attr.color_base_orange_600)
            ColorToken.COLOR_BASE_ORANGE_700 ->
                this.getColorFromAttr(R.attr.color_base_orange_700)
            ColorToken.COLOR_BASE_ORANGE_800 ->
                this.getColorFromAttr(R.attr.color_base_orange_800)
            ColorToken.COLOR_BASE_ORANGE_900 ->
                this.getColorFromAttr(R.attr.color_base_orange_900)
            // Pink, lime and onion continue the same ten-step layout. Onion is the last stepped
            // hue before the three single colors.
            ColorToken.COLOR_BASE_PINK_050 ->
                this.getColorFromAttr(R.attr.color_base_pink_050)
            ColorToken.COLOR_BASE_PINK_100 ->
                this.getColorFromAttr(R.attr.color_base_pink_100)
            ColorToken.COLOR_BASE_PINK_200 ->
                this.getColorFromAttr(R.attr.color_base_pink_200)
            ColorToken.COLOR_BASE_PINK_300 ->
                this.getColorFromAttr(R.attr.color_base_pink_300)
            ColorToken.COLOR_BASE_PINK_400 ->
                this.getColorFromAttr(R.attr.color_base_pink_400)
            ColorToken.COLOR_BASE_PINK_500 ->
                this.getColorFromAttr(R.attr.color_base_pink_500)
            ColorToken.COLOR_BASE_PINK_600 ->
                this.getColorFromAttr(R.attr.color_base_pink_600)
            ColorToken.COLOR_BASE_PINK_700 ->
                this.getColorFromAttr(R.attr.color_base_pink_700)
            ColorToken.COLOR_BASE_PINK_800 ->
                this.getColorFromAttr(R.attr.color_base_pink_800)
            ColorToken.COLOR_BASE_PINK_900 ->
                this.getColorFromAttr(R.attr.color_base_pink_900)
            ColorToken.COLOR_BASE_LIME_050 ->
                this.getColorFromAttr(R.attr.color_base_lime_050)
            ColorToken.COLOR_BASE_LIME_100 ->
                this.getColorFromAttr(R.attr.color_base_lime_100)
            ColorToken.COLOR_BASE_LIME_200 ->
                this.getColorFromAttr(R.attr.color_base_lime_200)
            ColorToken.COLOR_BASE_LIME_300 ->
                this.getColorFromAttr(R.attr.color_base_lime_300)
            ColorToken.COLOR_BASE_LIME_400 ->
                this.getColorFromAttr(R.attr.color_base_lime_400)
            ColorToken.COLOR_BASE_LIME_500 ->
                this.getColorFromAttr(R.attr.color_base_lime_500)
            ColorToken.COLOR_BASE_LIME_600 ->
                this.getColorFromAttr(R.attr.color_base_lime_600)
            ColorToken.COLOR_BASE_LIME_700 ->
                this.getColorFromAttr(R.attr.color_base_lime_700)
            ColorToken.COLOR_BASE_LIME_800 ->
                this.getColorFromAttr(R.attr.color_base_lime_800)
            ColorToken.COLOR_BASE_LIME_900 ->
                this.getColorFromAttr(R.attr.color_base_lime_900)
            ColorToken.COLOR_BASE_ONION_050 ->
                this.getColorFromAttr(R.attr.color_base_onion_050)
            ColorToken.COLOR_BASE_ONION_100 ->
                this.getColorFromAttr(R.attr.color_base_onion_100)
            ColorToken.COLOR_BASE_ONION_200 ->
                this.getColorFromAttr(R.attr.color_base_onion_200)
            ColorToken.COLOR_BASE_ONION_300 ->
                this.getColorFromAttr(R.attr.color_base_onion_300)
            ColorToken.COLOR_BASE_ONION_400 ->
                this.getColorFromAttr(R.attr.color_base_onion_400)
            ColorToken.COLOR_BASE_ONION_500 ->
                this.getColorFromAttr(R.attr.color_base_onion_500)
            ColorToken.COLOR_BASE_ONION_600 ->
                this.getColorFromAttr(R.attr.color_base_onion_600)
            ColorToken.COLOR_BASE_ONION_700 ->
                this.getColorFromAttr(R.attr.color_base_onion_700)
            ColorToken.COLOR_BASE_ONION_800 ->
                this.getColorFromAttr(R.attr.color_base_onion_800)
            ColorToken.COLOR_BASE_ONION_900 ->
                this.getColorFromAttr(R.attr.color_base_onion_900)
            // Black, white and transparent have no steps and sit between onion and honey.
            // Transparent still goes through getColorFromAttr like every other branch, so its
            // value comes from the entry read on the context, not from a constant.
            ColorToken.COLOR_BASE_BLACK ->
                this.getColorFromAttr(R.attr.color_base_black)
            ColorToken.COLOR_BASE_WHITE ->
                this.getColorFromAttr(R.attr.color_base_white)
            ColorToken.COLOR_BASE_TRANSPARENT ->
                this.getColorFromAttr(R.attr.color_base_transparent)
            // Honey and tangerine steps come after the single colors. Their ten branches each
            // follow the same suffix pattern as the hues above.
            ColorToken.COLOR_BASE_HONEY_050 ->
                this.getColorFromAttr(R.attr.color_base_honey_050)
            ColorToken.COLOR_BASE_HONEY_100 ->
                this.getColorFromAttr(R.attr.color_base_honey_100)
            ColorToken.COLOR_BASE_HONEY_200 ->
                this.getColorFromAttr(R.attr.color_base_honey_200)
            ColorToken.COLOR_BASE_HONEY_300 ->
                this.getColorFromAttr(R.attr.color_base_honey_300)
            ColorToken.COLOR_BASE_HONEY_400 ->
                this.getColorFromAttr(R.attr.color_base_honey_400)
            ColorToken.COLOR_BASE_HONEY_500 ->
                this.getColorFromAttr(R.attr.color_base_honey_500)
            ColorToken.COLOR_BASE_HONEY_600 ->
                this.getColorFromAttr(R.attr.color_base_honey_600)
            ColorToken.COLOR_BASE_HONEY_700 ->
                this.getColorFromAttr(R.attr.color_base_honey_700)
            ColorToken.COLOR_BASE_HONEY_800 ->
                this.getColorFromAttr(R.attr.color_base_honey_800)
            ColorToken.COLOR_BASE_HONEY_900 ->
                this.getColorFromAttr(R.attr.color_base_honey_900)
            ColorToken.COLOR_BASE_TANGERINE_050 ->
                this.getColorFromAttr(R.attr.color_base_tangerine_050)
            ColorToken.COLOR_BASE_TANGERINE_100 ->
                this.getColorFromAttr(R.attr.color_base_tangerine_100)
            ColorToken.COLOR_BASE_TANGERINE_200 ->
                this.getColorFromAttr(R.attr.color_base_tangerine_200)
            ColorToken.COLOR_BASE_TANGERINE_300 ->
                this.getColorFromAttr(R.attr.color_base_tangerine_300)
            ColorToken.COLOR_BASE_TANGERINE_400 ->
                this.getColorFromAttr(R.attr.color_base_tangerine_400)
            ColorToken.COLOR_BASE_TANGERINE_500 ->
                this.getColorFromAttr(R.attr.color_base_tangerine_500)
            ColorToken.COLOR_BASE_TANGERINE_600 ->
                this.getColorFromAttr(R.attr.color_base_tangerine_600)
            ColorToken.COLOR_BASE_TANGERINE_700 ->
                this.getColorFromAttr(R.attr.color_base_tangerine_700)
            ColorToken.COLOR_BASE_TANGERINE_800 ->
                this.getColorFromAttr(R.attr.color_base_tangerine_800)
            ColorToken.COLOR_BASE_TANGERINE_900 ->
                this.getColorFromAttr(R.attr.color_base_tangerine_900)
            // Charcoal is the last palette hue. The branches after it return to component tokens.
            ColorToken.COLOR_BASE_CHARCOAL_050 ->
                this.getColorFromAttr(R.attr.color_base_charcoal_050)
            ColorToken.COLOR_BASE_CHARCOAL_100 ->
                this.getColorFromAttr(R.attr.color_base_charcoal_100)
            ColorToken.COLOR_BASE_CHARCOAL_200 ->
                this.getColorFromAttr(R.attr.color_base_charcoal_200)
            ColorToken.COLOR_BASE_CHARCOAL_300 ->
                this.getColorFromAttr(R.attr.color_base_charcoal_300)
            ColorToken.COLOR_BASE_CHARCOAL_400 ->
                this.getColorFromAttr(R.attr.color_base_charcoal_400)
            ColorToken.COLOR_BASE_CHARCOAL_500 ->
                this.getColorFromAttr(R.attr.color_base_charcoal_500)
            ColorToken.COLOR_BASE_CHARCOAL_600 ->
                this.getColorFromAttr(R.attr.color_base_charcoal_600)
            ColorToken.COLOR_BASE_CHARCOAL_700 ->
                this.getColorFromAttr(R.attr.color_base_charcoal_700)
            ColorToken.COLOR_BASE_CHARCOAL_800 ->
                this.getColorFromAttr(R.attr.color_base_charcoal_800)
            ColorToken.COLOR_BASE_CHARCOAL_900 ->
                this.getColorFromAttr(R.attr.color_base_charcoal_900)
            // Slider tokens cover background, label and icon, each with pressed and disabled
            // forms. Only the label has an extra COMPLETE form.
            ColorToken.COLOR_SLIDER_BACKGROUND ->
                this.getColorFromAttr(R.attr.color_slider_background)
            ColorToken.COLOR_SLIDER_BACKGROUND_PRESSED ->
                this.getColorFromAttr(R.attr.color_slider_background_pressed)
            ColorToken.COLOR_SLIDER_BACKGROUND_DISABLED ->
                this.getColorFromAttr(R.attr.color_slider_background_disabled)
            ColorToken.COLOR_SLIDER_LABEL ->
                this.getColorFromAttr(R.attr.color_slider_label)
            ColorToken.COLOR_SLIDER_LABEL_PRESSED ->
                this.getColorFromAttr(R.attr.color_slider_label_pressed)
            ColorToken.COLOR_SLIDER_LABEL_DISABLED ->
                this.getColorFromAttr(R.attr.color_slider_label_disabled)
            ColorToken.COLOR_SLIDER_LABEL_COMPLETE ->
                this.getColorFromAttr(R.attr.color_slider_label_complete)
            ColorToken.COLOR_SLIDER_ICON ->
                this.getColorFromAttr(R.attr.color_slider_icon)
            ColorToken.COLOR_SLIDER_ICON_PRESSED ->
                this.getColorFromAttr(R.attr.color_slider_icon_pressed)
            ColorToken.COLOR_SLIDER_ICON_DISABLED ->
                this.getColorFromAttr(R.attr.color_slider_icon_disabled)
            // In the filter group, the only background branch is BACKGROUND_SUCCESS. A plain
            // filter background constant, if ColorToken has one, falls through to colorPrimary.
            // Stroke, label and icon each have a disabled form, and stroke also has a success
            // form.
            ColorToken.COLOR_FILTER_BACKGROUND_SUCCESS ->
                this.getColorFromAttr(R.attr.color_filter_background_success)
            ColorToken.COLOR_FILTER_STROKE ->
                this.getColorFromAttr(R.attr.color_filter_stroke)
            ColorToken.COLOR_FILTER_STROKE_SUCCESS ->
                this.getColorFromAttr(R.attr.color_filter_stroke_success)
            ColorToken.COLOR_FILTER_STROKE_DISABLED ->
                this.getColorFromAttr(R.attr.color_filter_stroke_disabled)
            ColorToken.COLOR_FILTER_LABEL ->
                this.getColorFromAttr(R.attr.color_filter_label)
            ColorToken.COLOR_FILTER_LABEL_DISABLED ->
                this.getColorFromAttr(R.attr.color_filter_label_disabled)
            ColorToken.COLOR_FILTER_ICON ->
                this.getColorFromAttr(R.attr.color_filter_icon)
            // This is the last explicit branch. Any token still unmatched reaches the else, which
            // reads R.attr.colorPrimary. For example, with no provider set, a BaseColorToken that
            // is not one of these constants comes back as that colorPrimary value rather than 0.
            // An unmapped token therefore stays visible in that color instead of vanishing.
            ColorToken.COLOR_FILTER_ICON_DISABLED ->
                this.getColorFromAttr(R.attr.color_filter_icon_disabled)
            else -> this.getColorFromAttr(R.attr.colorPrimary)
        }
    }
}
