/*
 * Defines the fixed catalogue of design color tokens as enum constants, each tying a Kotlin
 * constant to a dotted token string such as "color.text.primary". A token string reaches a
 * constant by two routes. Gson maps JSON string values through each constant's @SerializedName,
 * including any alternate names. The companion's fromTokenString matches against the token
 * property by exact comparison. The two routes agree wherever the annotation value and the
 * constructor argument are the same string, which holds for every constant except the two
 * ghost-button icon entries. Constants are grouped by component and then by base palette hue, and
 * declaration order fixes both ordinals and lookup order.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each constant passes its token string to the constructor, and that value fulfils
 * BaseColorToken's token property, so code holding the interface type reads the same string that
 * fromTokenString compares. The enum's name and toString return the identifier, for example
 * "COLOR_TEXT_PRIMARY", not the token, so logging or string building that needs the dotted form
 * must read token explicitly. Identifiers cannot be derived mechanically from tokens: most
 * uppercase the token and turn dots and hyphens into underscores, but some split, reorder or drop
 * segments, as noted at those constants.
 */
enum class ColorToken(override val token: String) : BaseColorToken {

    /**
     * Background tokens come first. Kotlin assigns ordinals by position, and fromTokenString walks
     * entries in that order, so inserting a constant anywhere shifts the ordinal of every constant
     * after it. Anything that stores or compares ordinals, or relies on compareTo between
     * constants, would then read a different constant. Token strings and Gson names are unaffected
     * by such a move.
     */
    @Expose
    @SerializedName("color.background.primary")
    COLOR_BACKGROUND_PRIMARY("color.background.primary"),

    @Expose
    @SerializedName("color.background.secondary")
    COLOR_BACKGROUND_SECONDARY("color.background.secondary"),

    @Expose
    @SerializedName("color.background.dark")
    COLOR_BACKGROUND_DARK("color.background.dark"),

    /**
     * This token puts the component segment after the category ("selection.background"), whereas
     * the surface and border selection tokens below use "surface.selection" and
     * "border.selection". Lookups are literal, so fromTokenString("color.background.selection")
     * returns null; only the exact string shown resolves to this constant.
     */
    @Expose
    @SerializedName("color.selection.background")
    COLOR_SELECTION_BACKGROUND("color.selection.background"),

    /**
     * Surface tokens start here and run through the accent colors to the teal accent. Primary and
     * default are two separate tokens with separate constants, so one cannot stand in for the
     * other in a lookup. The secondary, tertiary and quaternary tiers follow the same ladder that
     * the icon and text groups use.
     */
    @Expose
    @SerializedName("color.surface.primary")
    COLOR_SURFACE_PRIMARY("color.surface.primary"),

    @Expose
    @SerializedName("color.surface.default")
    COLOR_SURFACE_DEFAULT("color.surface.default"),

    @Expose
    @SerializedName("color.surface.deepened")
    COLOR_SURFACE_DEEPENED("color.surface.deepened"),

    @Expose
    @SerializedName("color.surface.warning")
    COLOR_SURFACE_WARNING("color.surface.warning"),

    @Expose
    @SerializedName("color.surface.error")
    COLOR_SURFACE_ERROR("color.surface.error"),

    /**
     * The error and success surfaces add a darker variant as a further dot segment (".dark"),
     * while the accent variants further down join theirs with a hyphen ("-intense"). Both
     * separators are just characters inside the token, so a caller composing a token from a base
     * and a modifier must use the one this group uses; "color.surface.error-dark" has no constant.
     */
    @Expose
    @SerializedName("color.surface.error.dark")
    COLOR_SURFACE_ERROR_DARK("color.surface.error.dark"),

    @Expose
    @SerializedName("color.surface.secondary")
    COLOR_SURFACE_SECONDARY("color.surface.secondary"),

    @Expose
    @SerializedName("color.surface.tertiary")
    COLOR_SURFACE_TERTIARY("color.surface.tertiary"),

    @Expose
    @SerializedName("color.surface.quaternary")
    COLOR_SURFACE_QUATERNARY("color.surface.quaternary"),

    @Expose
    @SerializedName("color.surface.elevated")
    COLOR_SURFACE_ELEVATED("color.surface.elevated"),

    @Expose
    @SerializedName("color.surface.inverse")
    COLOR_SURFACE_INVERSE("color.surface.inverse"),

    @Expose
    @SerializedName("color.surface.inset")
    COLOR_SURFACE_INSET("color.surface.inset"),

    @Expose
    @SerializedName("color.surface.inset-intense")
    COLOR_SURFACE_INSET_INTENSE("color.surface.inset-intense"),

    /**
     * The identifier splits "onlylight" into ONLY_LIGHT, although the token keeps it as one
     * hyphenated word, "brand-onlylight"; the icon and text groups repeat the same spelling.
     * Searching the code for the identifier text will not find the token string, and only the
     * token is what Gson and fromTokenString see.
     */
    @Expose
    @SerializedName("color.surface.brand-onlylight")
    COLOR_SURFACE_BRAND_ONLY_LIGHT("color.surface.brand-onlylight"),

    @Expose
    @SerializedName("color.surface.brand")
    COLOR_SURFACE_BRAND("color.surface.brand"),

    @Expose
    @SerializedName("color.surface.success")
    COLOR_SURFACE_SUCCESS("color.surface.success"),

    @Expose
    @SerializedName("color.surface.success.dark")
    COLOR_SURFACE_SUCCESS_DARK("color.surface.success.dark"),

    @Expose
    @SerializedName("color.surface.offer")
    COLOR_SURFACE_OFFER("color.surface.offer"),

    @Expose
    @SerializedName("color.surface.disabled")
    COLOR_SURFACE_DISABLED("color.surface.disabled"),

    /**
     * Accent surfaces follow a hue, hue-intense and sometimes hue-inverse pattern, but coverage
     * differs by hue. Green, yellow, red, orange, purple, cider, pink and brown have plain and
     * intense forms. Blue adds ".only" and "-inverse". Grey has plain and inverse. Tangerine and
     * indigo have all three, and teal has only a plain form. A token outside these combinations
     * resolves to null.
     */
    @Expose
    @SerializedName("color.surface.accent.green")
    COLOR_SURFACE_ACCENT_GREEN("color.surface.accent.green"),

    @Expose
    @SerializedName("color.surface.accent.green-intense")
    COLOR_SURFACE_ACCENT_GREEN_INTENSE("color.surface.accent.green-intense"),

    @Expose
    @SerializedName("color.surface.accent.yellow")
    COLOR_SURFACE_ACCENT_YELLOW("color.surface.accent.yellow"),

    @Expose
    @SerializedName("color.surface.accent.yellow-intense")
    COLOR_SURFACE_ACCENT_YELLOW_INTENSE("color.surface.accent.yellow-intense"),

    @Expose
    @SerializedName("color.surface.accent.blue")
    COLOR_SURFACE_ACCENT_BLUE("color.surface.accent.blue"),

    /**
     * Unlike the hyphenated variants around it, this blue variant adds "only" as a separate dot
     * segment, so ACCENT_BLUE_ONLY maps to "accent.blue.only" and not to a hyphenated "blue-only".
     */
    @Expose
    @SerializedName("color.surface.accent.blue.only")
    COLOR_SURFACE_ACCENT_BLUE_ONLY("color.surface.accent.blue.only"),

    @Expose
    @SerializedName("color.surface.accent.red")
    COLOR_SURFACE_ACCENT_RED("color.surface.accent.red"),

    @Expose
    @SerializedName("color.surface.accent.red-intense")
    COLOR_SURFACE_ACCENT_RED_INTENSE("color.surface.accent.red-intense"),

    @Expose
    @SerializedName("color.surface.accent.orange")
    COLOR_SURFACE_ACCENT_ORANGE("color.surface.accent.orange"),

    @Expose
    @SerializedName("color.surface.accent.orange-intense")
    COLOR_SURFACE_ACCENT_ORANGE_INTENSE("color.surface.accent.orange-intense"),

    @Expose
    @SerializedName("color.surface.accent.purple")
    COLOR_SURFACE_ACCENT_PURPLE("color.surface.accent.purple"),

    @Expose
    @SerializedName("color.surface.accent.purple-intense")
    COLOR_SURFACE_ACCENT_PURPLE_INTENSE("color.surface.accent.purple-intense"),

    /**
     * The blue intense and inverse surfaces are declared after purple, away from the plain blue
     * entries above. Only ordinals and the iteration order of fromTokenString depend on this
     * placement. Because a lookup needs an exact match, position would only decide the result if
     * two constants ever carried the same token.
     */
    @Expose
    @SerializedName("color.surface.accent.blue-intense")
    COLOR_SURFACE_ACCENT_BLUE_INTENSE("color.surface.accent.blue-intense"),

    @Expose
    @SerializedName("color.surface.accent.blue-inverse")
    COLOR_SURFACE_ACCENT_BLUE_INVERSE("color.surface.accent.blue-inverse"),

    @Expose
    @SerializedName("color.surface.accent.cider")
    COLOR_SURFACE_ACCENT_CIDER("color.surface.accent.cider"),

    @Expose
    @SerializedName("color.surface.accent.cider-intense")
    COLOR_SURFACE_ACCENT_CIDER_INTENSE("color.surface.accent.cider-intense"),

    /**
     * Brown-intense is declared before plain brown, the reverse of the other hues; the order has
     * no effect on how either string maps, only on ordinals and scan order.
     */
    @Expose
    @SerializedName("color.surface.accent.brown-intense")
    COLOR_SURFACE_ACCENT_BROWN_INTENSE("color.surface.accent.brown-intense"),

    @Expose
    @SerializedName("color.surface.accent.pink")
    COLOR_SURFACE_ACCENT_PINK("color.surface.accent.pink"),

    @Expose
    @SerializedName("color.surface.accent.pink-intense")
    COLOR_SURFACE_ACCENT_PINK_INTENSE("color.surface.accent.pink-intense"),

    @Expose
    @SerializedName("color.surface.accent.brown")
    COLOR_SURFACE_ACCENT_BROWN("color.surface.accent.brown"),

    @Expose
    @SerializedName("color.surface.accent.grey")
    COLOR_SURFACE_ACCENT_GREY("color.surface.accent.grey"),

    @Expose
    @SerializedName("color.surface.accent.grey-inverse")
    COLOR_SURFACE_ACCENT_GREY_INVERSE("color.surface.accent.grey-inverse"),

    @Expose
    @SerializedName("color.surface.accent.tangerine")
    COLOR_SURFACE_ACCENT_TANGERINE("color.surface.accent.tangerine"),

    @Expose
    @SerializedName("color.surface.accent.tangerine-intense")
    COLOR_SURFACE_ACCENT_TANGERINE_INTENSE("color.surface.accent.tangerine-intense"),

    @Expose
    @SerializedName("color.surface.accent.tangerine-inverse")
    COLOR_SURFACE_ACCENT_TANGERINE_INVERSE("color.surface.accent.tangerine-inverse"),

    @Expose
    @SerializedName("color.surface.accent.indigo")
    COLOR_SURFACE_ACCENT_INDIGO("color.surface.accent.indigo"),

    @Expose
    @SerializedName("color.surface.accent.indigo-intense")
    COLOR_SURFACE_ACCENT_INDIGO_INTENSE("color.surface.accent.indigo-intense"),

    @Expose
    @SerializedName("color.surface.accent.indigo-inverse")
    COLOR_SURFACE_ACCENT_INDIGO_INVERSE("color.surface.accent.indigo-inverse"),

    /**
     * The selection, discover, shimmer and dark-intense surfaces sit between the accents and teal.
     * "dark.intense" uses a dot where the accent variants use a hyphen, so
     * "color.surface.dark-intense" does not resolve.
     */
    @Expose
    @SerializedName("color.surface.selection")
    COLOR_SURFACE_SELECTION("color.surface.selection"),

    @Expose
    @SerializedName("color.surface.discover")
    COLOR_SURFACE_DISCOVER("color.surface.discover"),

    /**
     * This surface shimmer token is a single constant, separate from the shimmer start and end
     * pair declared further down under "color.shimmer". The three strings differ, and each
     * resolves to its own constant.
     */
    @Expose
    @SerializedName("color.surface.shimmer")
    COLOR_SURFACE_SHIMMER("color.surface.shimmer"),

    @Expose
    @SerializedName("color.surface.dark.intense")
    COLOR_SURFACE_DARK_INTENSE("color.surface.dark.intense"),

    @Expose
    @SerializedName("color.surface.accent.teal")
    COLOR_SURFACE_ACCENT_TEAL("color.surface.accent.teal"),

    /**
     * Border tokens begin with a three-step strength ladder of subtle, moderate and intense,
     * followed by inverse, dark, brand and the success, warning and error borders. Unlike
     * surfaces, borders have no primary or default token, so "color.border.default" resolves to
     * null.
     */
    @Expose
    @SerializedName("color.border.subtle")
    COLOR_BORDER_SUBTLE("color.border.subtle"),

    @Expose
    @SerializedName("color.border.moderate")
    COLOR_BORDER_MODERATE("color.border.moderate"),

    @Expose
    @SerializedName("color.border.intense")
    COLOR_BORDER_INTENSE("color.border.intense"),


    @Expose
    @SerializedName("color.border.inverse")
    COLOR_BORDER_INVERSE("color.border.inverse"),

    @Expose
    @SerializedName("color.border.dark")
    COLOR_BORDER_DARK("color.border.dark"),

    @Expose
    @SerializedName("color.border.brand")
    COLOR_BORDER_BRAND("color.border.brand"),

    @Expose
    @SerializedName("color.border.success")
    COLOR_BORDER_SUCCESS("color.border.success"),

    @Expose
    @SerializedName("color.border.warning")
    COLOR_BORDER_WARNING("color.border.warning"),

    @Expose
    @SerializedName("color.border.error")
    COLOR_BORDER_ERROR("color.border.error"),

    /**
     * Border accents include a white entry that no other accent group has, and a honey entry
     * shared only with the text accents. As with surfaces, each hue carries only the variants
     * listed: there is "color.border.accent.pink" but no pink-intense border.
     */
    @Expose
    @SerializedName("color.border.accent.white")
    COLOR_BORDER_ACCENT_WHITE("color.border.accent.white"),

    @Expose
    @SerializedName("color.border.accent.red")
    COLOR_BORDER_ACCENT_RED("color.border.accent.red"),

    @Expose
    @SerializedName("color.border.accent.red-intense")
    COLOR_BORDER_ACCENT_RED_INTENSE("color.border.accent.red-intense"),

    @Expose
    @SerializedName("color.border.accent.yellow")
    COLOR_BORDER_ACCENT_YELLOW("color.border.accent.yellow"),

    @Expose
    @SerializedName("color.border.accent.yellow-intense")
    COLOR_BORDER_ACCENT_YELLOW_INTENSE("color.border.accent.yellow-intense"),

    @Expose
    @SerializedName("color.border.accent.cider")
    COLOR_BORDER_ACCENT_CIDER("color.border.accent.cider"),

    @Expose
    @SerializedName("color.border.accent.cider-intense")
    COLOR_BORDER_ACCENT_CIDER_INTENSE("color.border.accent.cider-intense"),

    @Expose
    @SerializedName("color.border.accent.purple")
    COLOR_BORDER_ACCENT_PURPLE("color.border.accent.purple"),

    @Expose
    @SerializedName("color.border.accent.pink")
    COLOR_BORDER_ACCENT_PINK("color.border.accent.pink"),

    @Expose
    @SerializedName("color.border.accent.purple-intense")
    COLOR_BORDER_ACCENT_PURPLE_INTENSE("color.border.accent.purple-intense"),

    @Expose
    @SerializedName("color.border.accent.green-intense")
    COLOR_BORDER_ACCENT_GREEN_INTENSE("color.border.accent.green-intense"),

    @Expose
    @SerializedName("color.border.accent.orange-intense")
    COLOR_BORDER_ACCENT_ORANGE_INTENSE("color.border.accent.orange-intense"),

    @Expose
    @SerializedName("color.border.accent.blue")
    COLOR_BORDER_ACCENT_BLUE("color.border.accent.blue"),

    @Expose
    @SerializedName("color.border.accent.green")
    COLOR_BORDER_ACCENT_GREEN("color.border.accent.green"),

    @Expose
    @SerializedName("color.border.accent.orange")
    COLOR_BORDER_ACCENT_ORANGE("color.border.accent.orange"),

    /**
     * The border selection token is declared among the accents, between orange and blue-intense,
     * but its string has no "accent" segment, so it resolves as "color.border.selection" only.
     */
    @Expose
    @SerializedName("color.border.selection")
    COLOR_BORDER_SELECTION("color.border.selection"),

    @Expose
    @SerializedName("color.border.accent.blue-intense")
    COLOR_BORDER_ACCENT_BLUE_INTENSE("color.border.accent.blue-intense"),

    @Expose
    @SerializedName("color.border.accent.honey")
    COLOR_BORDER_ACCENT_HONEY("color.border.accent.honey"),

    /**
     * Icon tokens follow: default, brand and the primary-to-quaternary ladder, then disabled and
     * the offer, warning and success states. Icon accents cover only orange, green, blue, yellow,
     * red, purple, pink and teal, each in plain form, with no intense or inverse variants.
     */
    @Expose
    @SerializedName("color.icon.default")
    COLOR_ICON_DEFAULT("color.icon.default"),

    @Expose
    @SerializedName("color.icon.brand")
    COLOR_ICON_BRAND("color.icon.brand"),

    @Expose
    @SerializedName("color.icon.primary")
    COLOR_ICON_PRIMARY("color.icon.primary"),

    @Expose
    @SerializedName("color.icon.secondary")
    COLOR_ICON_SECONDARY("color.icon.secondary"),

    @Expose
    @SerializedName("color.icon.tertiary")
    COLOR_ICON_TERTIARY("color.icon.tertiary"),

    @Expose
    @SerializedName("color.icon.quaternary")
    COLOR_ICON_QUATERNARY("color.icon.quaternary"),

    @Expose
    @SerializedName("color.icon.disabled")
    COLOR_ICON_DISABLED("color.icon.disabled"),

    @Expose
    @SerializedName("color.icon.offer")
    COLOR_ICON_OFFER("color.icon.offer"),

    @Expose
    @SerializedName("color.icon.warning")
    COLOR_ICON_WARNING("color.icon.warning"),

    @Expose
    @SerializedName("color.icon.success")
    COLOR_ICON_SUCCESS("color.icon.success"),

    @Expose
    @SerializedName("color.icon.inverse")
    COLOR_ICON_INVERSE("color.icon.inverse"),

    @Expose
    @SerializedName("color.icon.brand-onlylight")
    COLOR_ICON_BRAND_ONLY_LIGHT("color.icon.brand-onlylight"),

    @Expose
    @SerializedName("color.icon.accent.orange")
    COLOR_ICON_ACCENT_ORANGE("color.icon.accent.orange"),

    @Expose
    @SerializedName("color.icon.accent.green")
    COLOR_ICON_ACCENT_GREEN("color.icon.accent.green"),

    @Expose
    @SerializedName("color.icon.accent.blue")
    COLOR_ICON_ACCENT_BLUE("color.icon.accent.blue"),

    @Expose
    @SerializedName("color.icon.accent.yellow")
    COLOR_ICON_ACCENT_YELLOW("color.icon.accent.yellow"),

    /**
     * Light and enable are icon states with no surface counterpart. Text has a matching "light"
     * token but no "enable" token. The icon error token is declared after them, apart from the
     * other semantic icon states above.
     */
    @Expose
    @SerializedName("color.icon.light")
    COLOR_ICON_LIGHT("color.icon.light"),

    @Expose
    @SerializedName("color.icon.enable")
    COLOR_ICON_ENABLE("color.icon.enable"),

    @Expose
    @SerializedName("color.icon.error")
    COLOR_ICON_ERROR("color.icon.error"),

    @Expose
    @SerializedName("color.icon.accent.red")
    COLOR_ICON_ACCENT_RED("color.icon.accent.red"),

    @Expose
    @SerializedName("color.icon.accent.purple")
    COLOR_ICON_ACCENT_PURPLE("color.icon.accent.purple"),

    @Expose
    @SerializedName("color.icon.accent.pink")
    COLOR_ICON_ACCENT_PINK("color.icon.accent.pink"),

    @Expose
    @SerializedName("color.icon.accent.teal")
    COLOR_ICON_ACCENT_TEAL("color.icon.accent.teal"),

    @Expose
    @SerializedName("color.icon.discover")
    COLOR_ICON_DISCOVER("color.icon.discover"),

    /**
     * Stepper tokens split into primary and secondary halves, each with background, label and
     * icon, their disabled states and a "label-customisable" token. In the primary half, disabled
     * is always a trailing dot segment, as in "color.stepper.primary.background.disabled".
     */
    @Expose
    @SerializedName("color.stepper.primary.background")
    COLOR_STEPPER_PRIMARY_BACKGROUND("color.stepper.primary.background"),

    @Expose
    @SerializedName("color.stepper.primary.background.disabled")
    COLOR_STEPPER_PRIMARY_BACKGROUND_DISABLED("color.stepper.primary.background.disabled"),

    @Expose
    @SerializedName("color.stepper.primary.label")
    COLOR_STEPPER_PRIMARY_LABEL("color.stepper.primary.label"),

    @Expose
    @SerializedName("color.stepper.primary.label.disabled")
    COLOR_STEPPER_PRIMARY_LABEL_DISABLED("color.stepper.primary.label.disabled"),

    @Expose
    @SerializedName("color.stepper.primary.label-customisable")
    COLOR_STEPPER_PRIMARY_LABEL_CUSTOMISABLE("color.stepper.primary.label-customisable"),

    @Expose
    @SerializedName("color.stepper.primary.icon")
    COLOR_STEPPER_PRIMARY_ICON("color.stepper.primary.icon"),

    @Expose
    @SerializedName("color.stepper.primary.icon.disabled")
    COLOR_STEPPER_PRIMARY_ICON_DISABLED("color.stepper.primary.icon.disabled"),

    /**
     * The secondary stepper background joins disabled with a hyphen ("background-disabled"), while
     * its own label and icon use a dot and the primary background uses a dot too. So
     * fromTokenString("color.stepper.secondary.background.disabled") returns null, and only
     * "color.stepper.secondary.background-disabled" resolves.
     */
    @Expose
    @SerializedName("color.stepper.secondary.background")
    COLOR_STEPPER_SECONDARY_BACKGROUND("color.stepper.secondary.background"),

    @Expose
    @SerializedName("color.stepper.secondary.background-disabled")
    COLOR_STEPPER_SECONDARY_BACKGROUND_DISABLED("color.stepper.secondary.background-disabled"),

    /**
     * Label-number and the border token further down exist only for the secondary stepper; neither
     * has a primary counterpart.
     */
    @Expose
    @SerializedName("color.stepper.secondary.label-number")
    COLOR_STEPPER_SECONDARY_LABEL_NUMBER("color.stepper.secondary.label-number"),

    @Expose
    @SerializedName("color.stepper.secondary.label")
    COLOR_STEPPER_SECONDARY_LABEL("color.stepper.secondary.label"),

    @Expose
    @SerializedName("color.stepper.secondary.label.disabled")
    COLOR_STEPPER_SECONDARY_LABEL_DISABLED("color.stepper.secondary.label.disabled"),

    @Expose
    @SerializedName("color.stepper.secondary.label-customisable")
    COLOR_STEPPER_SECONDARY_LABEL_CUSTOMISABLE("color.stepper.secondary.label-customisable"),

    @Expose
    @SerializedName("color.stepper.secondary.icon")
    COLOR_STEPPER_SECONDARY_ICON("color.stepper.secondary.icon"),

    @Expose
    @SerializedName("color.stepper.secondary.icon.disabled")
    COLOR_STEPPER_SECONDARY_ICON_DISABLED("color.stepper.secondary.icon.disabled"),

    @Expose
    @SerializedName("color.stepper.secondary.border")
    COLOR_STEPPER_SECONDARY_BORDER("color.stepper.secondary.border"),

    /**
     * Button tokens are grouped by variant: primary, secondary, ghost and tertiary, each with
     * background, label and icon and their pressed states. Disabled label and icon tokens exist
     * per variant. The only disabled background is the variant-free
     * "color.button.background.disabled" declared next, whose string has no variant segment.
     */
    @Expose
    @SerializedName("color.button.primary.background")
    COLOR_BUTTON_PRIMARY_BACKGROUND("color.button.primary.background"),

    @Expose
    @SerializedName("color.button.primary.background.pressed")
    COLOR_BUTTON_PRIMARY_BACKGROUND_PRESSED("color.button.primary.background.pressed"),

    @Expose
    @SerializedName("color.button.background.disabled")
    COLOR_BUTTON_BACKGROUND_DISABLED("color.button.background.disabled"),

    @Expose
    @SerializedName("color.button.primary.label")
    COLOR_BUTTON_PRIMARY_LABEL("color.button.primary.label"),

    @Expose
    @SerializedName("color.button.primary.label.pressed")
    COLOR_BUTTON_PRIMARY_LABEL_PRESSED("color.button.primary.label.pressed"),

    /**
     * The identifier orders its words differently from the token:
     * COLOR_BUTTON_LABEL_PRIMARY_DISABLED holds "color.button.primary.label.disabled". Code that
     * finds constants by building identifiers from tokens, or the reverse, will miss this one.
     */
    @Expose
    @SerializedName("color.button.primary.label.disabled")
    COLOR_BUTTON_LABEL_PRIMARY_DISABLED("color.button.primary.label.disabled"),

    @Expose
    @SerializedName("color.button.primary.icon")
    COLOR_BUTTON_PRIMARY_ICON("color.button.primary.icon"),

    @Expose
    @SerializedName("color.button.primary.icon.pressed")
    COLOR_BUTTON_PRIMARY_ICON_PRESSED("color.button.primary.icon.pressed"),

    @Expose
    @SerializedName("color.button.primary.icon.disabled")
    COLOR_BUTTON_PRIMARY_ICON_DISABLED("color.button.primary.icon.disabled"),

    /**
     * Secondary buttons add a border with its own pressed and disabled states. Primary and ghost
     * buttons have no border tokens, and the tertiary button uses "stroke" for the same set of
     * states.
     */
    @Expose
    @SerializedName("color.button.secondary.background")
    COLOR_BUTTON_SECONDARY_BACKGROUND("color.button.secondary.background"),

    @Expose
    @SerializedName("color.button.secondary.background.pressed")
    COLOR_BUTTON_SECONDARY_BACKGROUND_PRESSED("color.button.secondary.background.pressed"),

    @Expose
    @SerializedName("color.button.secondary.label")
    COLOR_BUTTON_SECONDARY_LABEL("color.button.secondary.label"),

    @Expose
    @SerializedName("color.button.secondary.label.pressed")
    COLOR_BUTTON_SECONDARY_LABEL_PRESSED("color.button.secondary.label.pressed"),

    @Expose
    @SerializedName("color.button.secondary.label.disabled")
    COLOR_BUTTON_SECONDARY_LABEL_DISABLED("color.button.secondary.label.disabled"),

    @Expose
    @SerializedName("color.button.secondary.icon")
    COLOR_BUTTON_SECONDARY_ICON("color.button.secondary.icon"),

    @Expose
    @SerializedName("color.button.secondary.icon.pressed")
    COLOR_BUTTON_SECONDARY_ICON_PRESSED("color.button.secondary.icon.pressed"),

    @Expose
    @SerializedName("color.button.secondary.icon.disabled")
    COLOR_BUTTON_SECONDARY_ICON_DISABLED("color.button.secondary.icon.disabled"),

    @Expose
    @SerializedName("color.button.secondary.border")
    COLOR_BUTTON_SECONDARY_BORDER("color.button.secondary.border"),

    @Expose
    @SerializedName("color.button.secondary.border.pressed")
    COLOR_BUTTON_SECONDARY_BORDER_PRESSED("color.button.secondary.border.pressed"),

    @Expose
    @SerializedName("color.button.secondary.border.disabled")
    COLOR_BUTTON_SECONDARY_BORDER_DISABLED("color.button.secondary.border.disabled"),

    /**
     * Ghost buttons carry background, label and icon tokens; the ghost background has a pressed
     * state but no disabled one.
     */
    @Expose
    @SerializedName("color.button.ghost.background")
    COLOR_BUTTON_GHOST_BACKGROUND("color.button.ghost.background"),

    @Expose
    @SerializedName("color.button.ghost.background.pressed")
    COLOR_BUTTON_GHOST_BACKGROUND_PRESSED("color.button.ghost.background.pressed"),

    @Expose
    @SerializedName("color.button.ghost.label")
    COLOR_BUTTON_GHOST_LABEL("color.button.ghost.label"),

    @Expose
    @SerializedName("color.button.ghost.label.pressed")
    COLOR_BUTTON_GHOST_LABEL_PRESSED("color.button.ghost.label.pressed"),

    @Expose
    @SerializedName("color.button.ghost.label.disabled")
    COLOR_BUTTON_GHOST_LABEL_DISABLED("color.button.ghost.label.disabled"),

    @Expose
    @SerializedName("color.button.ghost.icon")
    COLOR_BUTTON_GHOST_ICON("color.button.ghost.icon"),

    /**
     * Here the Gson name and the token differ. Gson writes "color.button.icon.ghost.pressed" when
     * serializing this constant and accepts either that or the alternate
     * "color.button.ghost.icon.pressed" when reading. The token, and therefore fromTokenString,
     * uses only the alternate spelling. So JSON holding "color.button.icon.ghost.pressed" parses
     * to this constant, but fromTokenString on that same string returns null. A value written by
     * Gson and later looked up through fromTokenString does not round-trip.
     */
    @Expose
    @SerializedName(value = "color.button.icon.ghost.pressed", alternate = ["color.button.ghost.icon.pressed"])
    COLOR_BUTTON_GHOST_ICON_PRESSED("color.button.ghost.icon.pressed"),

    /**
     * The disabled ghost icon follows the same split: Gson's primary name is
     * "color.button.icon.ghost.disabled", the token is "color.button.ghost.icon.disabled", and
     * only the latter is found by fromTokenString. Editing either string here changes one lookup
     * route without the other.
     */
    @Expose
    @SerializedName(value = "color.button.icon.ghost.disabled", alternate = ["color.button.ghost.icon.disabled"])
    COLOR_BUTTON_GHOST_ICON_DISABLED("color.button.ghost.icon.disabled"),

    /**
     * Tertiary buttons mirror the secondary layout but name the outline "stroke", with pressed and
     * disabled variants, so "color.button.tertiary.border" has no constant.
     */
    @Expose
    @SerializedName("color.button.tertiary.background")
    COLOR_BUTTON_TERTIARY_BACKGROUND("color.button.tertiary.background"),

    @Expose
    @SerializedName("color.button.tertiary.background.pressed")
    COLOR_BUTTON_TERTIARY_BACKGROUND_PRESSED("color.button.tertiary.background.pressed"),

    @Expose
    @SerializedName("color.button.tertiary.label")
    COLOR_BUTTON_TERTIARY_LABEL("color.button.tertiary.label"),

    @Expose
    @SerializedName("color.button.tertiary.label.pressed")
    COLOR_BUTTON_TERTIARY_LABEL_PRESSED("color.button.tertiary.label.pressed"),

    @Expose
    @SerializedName("color.button.tertiary.label.disabled")
    COLOR_BUTTON_TERTIARY_LABEL_DISABLED("color.button.tertiary.label.disabled"),

    @Expose
    @SerializedName("color.button.tertiary.icon")
    COLOR_BUTTON_TERTIARY_ICON("color.button.tertiary.icon"),

    @Expose
    @SerializedName("color.button.tertiary.icon.pressed")
    COLOR_BUTTON_TERTIARY_ICON_PRESSED("color.button.tertiary.icon.pressed"),

    @Expose
    @SerializedName("color.button.tertiary.icon.disabled")
    COLOR_BUTTON_TERTIARY_ICON_DISABLED("color.button.tertiary.icon.disabled"),

    @Expose
    @SerializedName("color.button.tertiary.stroke")
    COLOR_BUTTON_TERTIARY_STROKE("color.button.tertiary.stroke"),

    @Expose
    @SerializedName("color.button.tertiary.stroke.pressed")
    COLOR_BUTTON_TERTIARY_STROKE_PRESSED("color.button.tertiary.stroke.pressed"),

    @Expose
    @SerializedName("color.button.tertiary.stroke.disabled")
    COLOR_BUTTON_TERTIARY_STROKE_DISABLED("color.button.tertiary.stroke.disabled"),

    /**
     * Aerobar tokens come as five states (default, success, warning, error and discover), and the
     * same five are repeated under "accent". Each accent token is a separate constant, not a
     * variant computed from its base state.
     */
    @Expose
    @SerializedName("color.aerobar.default")
    COLOR_AEROBAR_DEFAULT("color.aerobar.default"),

    @Expose
    @SerializedName("color.aerobar.success")
    COLOR_AEROBAR_SUCCESS("color.aerobar.success"),

    @Expose
    @SerializedName("color.aerobar.warning")
    COLOR_AEROBAR_WARNING("color.aerobar.warning"),

    @Expose
    @SerializedName("color.aerobar.error")
    COLOR_AEROBAR_ERROR("color.aerobar.error"),

    @Expose
    @SerializedName("color.aerobar.discover")
    COLOR_AEROBAR_DISCOVER("color.aerobar.discover"),

    @Expose
    @SerializedName("color.aerobar.accent.default")
    COLOR_AEROBAR_ACCENT_DEFAULT("color.aerobar.accent.default"),

    @Expose
    @SerializedName("color.aerobar.accent.success")
    COLOR_AEROBAR_ACCENT_SUCCESS("color.aerobar.accent.success"),

    @Expose
    @SerializedName("color.aerobar.accent.warning")
    COLOR_AEROBAR_ACCENT_WARNING("color.aerobar.accent.warning"),

    @Expose
    @SerializedName("color.aerobar.accent.error")
    COLOR_AEROBAR_ACCENT_ERROR("color.aerobar.accent.error"),

    @Expose
    @SerializedName("color.aerobar.accent.discover")
    COLOR_AEROBAR_ACCENT_DISCOVER("color.aerobar.accent.discover"),

    /**
     * Tag tokens are split into primary and secondary sets. Primary has nine colors including
     * black, and secondary has the other eight without black, so "color.tag.secondary.black"
     * returns null.
     */
    @Expose
    @SerializedName("color.tag.primary.black")
    COLOR_TAG_PRIMARY_BLACK("color.tag.primary.black"),

    @Expose
    @SerializedName("color.tag.primary.grey")
    COLOR_TAG_PRIMARY_GREY("color.tag.primary.grey"),

    @Expose
    @SerializedName("color.tag.primary.green")
    COLOR_TAG_PRIMARY_GREEN("color.tag.primary.green"),

    @Expose
    @SerializedName("color.tag.primary.purple")
    COLOR_TAG_PRIMARY_PURPLE("color.tag.primary.purple"),

    @Expose
    @SerializedName("color.tag.primary.teal")
    COLOR_TAG_PRIMARY_TEAL("color.tag.primary.teal"),

    @Expose
    @SerializedName("color.tag.primary.pink")
    COLOR_TAG_PRIMARY_PINK("color.tag.primary.pink"),

    @Expose
    @SerializedName("color.tag.primary.yellow")
    COLOR_TAG_PRIMARY_YELLOW("color.tag.primary.yellow"),

    @Expose
    @SerializedName("color.tag.primary.orange")
    COLOR_TAG_PRIMARY_ORANGE("color.tag.primary.orange"),

    @Expose
    @SerializedName("color.tag.primary.blue")
    COLOR_TAG_PRIMARY_BLUE("color.tag.primary.blue"),


    @Expose
    @SerializedName("color.tag.secondary.grey")
    COLOR_TAG_SECONDARY_GREY("color.tag.secondary.grey"),

    @Expose
    @SerializedName("color.tag.secondary.green")
    COLOR_TAG_SECONDARY_GREEN("color.tag.secondary.green"),

    @Expose
    @SerializedName("color.tag.secondary.purple")
    COLOR_TAG_SECONDARY_PURPLE("color.tag.secondary.purple"),

    @Expose
    @SerializedName("color.tag.secondary.teal")
    COLOR_TAG_SECONDARY_TEAL("color.tag.secondary.teal"),

    @Expose
    @SerializedName("color.tag.secondary.pink")
    COLOR_TAG_SECONDARY_PINK("color.tag.secondary.pink"),

    @Expose
    @SerializedName("color.tag.secondary.yellow")
    COLOR_TAG_SECONDARY_YELLOW("color.tag.secondary.yellow"),

    @Expose
    @SerializedName("color.tag.secondary.orange")
    COLOR_TAG_SECONDARY_ORANGE("color.tag.secondary.orange"),

    @Expose
    @SerializedName("color.tag.secondary.blue")
    COLOR_TAG_SECONDARY_BLUE("color.tag.secondary.blue"),

    /**
     * Text tokens use the same primary-to-quaternary ladder as surfaces and icons. It is preceded
     * by default and light and followed by disabled, inverse, brand, the light-only brand variant,
     * and the offer, success, warning and error states.
     */
    @Expose
    @SerializedName("color.text.default")
    COLOR_TEXT_DEFAULT("color.text.default"),

    @Expose
    @SerializedName("color.text.light")
    COLOR_TEXT_LIGHT("color.text.light"),

    @Expose
    @SerializedName("color.text.primary")
    COLOR_TEXT_PRIMARY("color.text.primary"),

    @Expose
    @SerializedName("color.text.secondary")
    COLOR_TEXT_SECONDARY("color.text.secondary"),

    @Expose
    @SerializedName("color.text.tertiary")
    COLOR_TEXT_TERTIARY("color.text.tertiary"),

    @Expose
    @SerializedName("color.text.quaternary")
    COLOR_TEXT_QUATERNARY("color.text.quaternary"),

    @Expose
    @SerializedName("color.text.disabled")
    COLOR_TEXT_DISABLED("color.text.disabled"),

    @Expose
    @SerializedName("color.text.inverse")
    COLOR_TEXT_INVERSE("color.text.inverse"),

    @Expose
    @SerializedName("color.text.brand")
    COLOR_TEXT_BRAND("color.text.brand"),

    @Expose
    @SerializedName("color.text.brand-onlylight")
    COLOR_TEXT_BRAND_ONLY_LIGHT("color.text.brand-onlylight"),

    @Expose
    @SerializedName("color.text.offer")
    COLOR_TEXT_OFFER("color.text.offer"),

    @Expose
    @SerializedName("color.text.success")
    COLOR_TEXT_SUCCESS("color.text.success"),

    @Expose
    @SerializedName("color.text.warning")
    COLOR_TEXT_WARNING("color.text.warning"),

    @Expose
    @SerializedName("color.text.error")
    COLOR_TEXT_ERROR("color.text.error"),

    /**
     * Red, green, purple, blue, yellow, teal, cider and brown each have plain and intense text
     * accents, while pink, orange and honey are plain only. Red-intense is declared first, ahead
     * of plain red, and the intense forms are scattered rather than kept beside their plain hue.
     */
    @Expose
    @SerializedName("color.text.accent.red-intense")
    COLOR_TEXT_ACCENT_RED_INTENSE("color.text.accent.red-intense"),

    @Expose
    @SerializedName("color.text.accent.green")
    COLOR_TEXT_ACCENT_GREEN("color.text.accent.green"),

    @Expose
    @SerializedName("color.text.accent.red")
    COLOR_TEXT_ACCENT_RED("color.text.accent.red"),

    @Expose
    @SerializedName("color.text.accent.purple")
    COLOR_TEXT_ACCENT_PURPLE("color.text.accent.purple"),

    @Expose
    @SerializedName("color.text.accent.pink")
    COLOR_TEXT_ACCENT_PINK("color.text.accent.pink"),

    @Expose
    @SerializedName("color.text.accent.orange")
    COLOR_TEXT_ACCENT_ORANGE("color.text.accent.orange"),

    @Expose
    @SerializedName("color.text.accent.green-intense")
    COLOR_TEXT_ACCENT_GREEN_INTENSE("color.text.accent.green-intense"),

    @Expose
    @SerializedName("color.text.accent.blue")
    COLOR_TEXT_ACCENT_BLUE("color.text.accent.blue"),

    @Expose
    @SerializedName("color.text.accent.blue-intense")
    COLOR_TEXT_ACCENT_BLUE_INTENSE("color.text.accent.blue-intense"),

    @Expose
    @SerializedName("color.text.accent.purple-intense")
    COLOR_TEXT_ACCENT_PURPLE_INTENSE("color.text.accent.purple-intense"),

    @Expose
    @SerializedName("color.text.accent.yellow")
    COLOR_TEXT_ACCENT_YELLOW("color.text.accent.yellow"),

    @Expose
    @SerializedName("color.text.accent.yellow-intense")
    COLOR_TEXT_ACCENT_YELLOW_INTENSE("color.text.accent.yellow-intense"),

    @Expose
    @SerializedName("color.text.accent.teal")
    COLOR_TEXT_ACCENT_TEAL("color.text.accent.teal"),

    @Expose
    @SerializedName("color.text.accent.teal-intense")
    COLOR_TEXT_ACCENT_TEAL_INTENSE("color.text.accent.teal-intense"),

    @Expose
    @SerializedName("color.text.accent.cider")
    COLOR_TEXT_ACCENT_CIDER("color.text.accent.cider"),

    @Expose
    @SerializedName("color.text.accent.cider-intense")
    COLOR_TEXT_ACCENT_CIDER_INTENSE("color.text.accent.cider-intense"),

    @Expose
    @SerializedName("color.text.accent.brown")
    COLOR_TEXT_ACCENT_BROWN("color.text.accent.brown"),

    @Expose
    @SerializedName("color.text.accent.honey")
    COLOR_TEXT_ACCENT_HONEY("color.text.accent.honey"),

    @Expose
    @SerializedName("color.text.accent.brown-intense")
    COLOR_TEXT_ACCENT_BROWN_INTENSE("color.text.accent.brown-intense"),

    /**
     * Discover is a standalone state in four groups (surface, icon, aerobar and text), with one
     * constant in each and no shared token between them.
     */
    @Expose
    @SerializedName("color.text.discover")
    COLOR_TEXT_DISCOVER("color.text.discover"),

    /**
     * The crystal tokens are four standalone strings. The last nests a further "polyline" segment
     * and a hyphenated name, and its identifier flattens both into underscores as
     * COLOR_CRYSTAL_POLYLINE_AERIAL_CURVED.
     */
    @Expose
    @SerializedName("color.crystal.ontime")
    COLOR_CRYSTAL_ONTIME("color.crystal.ontime"),

    @Expose
    @SerializedName("color.crystal.delay")
    COLOR_CRYSTAL_DELAY("color.crystal.delay"),

    @Expose
    @SerializedName("color.crystal.rain")
    COLOR_CRYSTAL_RAIN("color.crystal.rain"),

    @Expose
    @SerializedName("color.crystal.polyline.aerial-curved")
    COLOR_CRYSTAL_POLYLINE_AERIAL_CURVED("color.crystal.polyline.aerial-curved"),

    /**
     * Rating background suffixes step down by five from 50 to 15 and then jump to 00. There is no
     * 10 or 05 entry, so "color.res-rating.background-10" resolves to null from both Gson and
     * fromTokenString. Zero is written "00", so "color.res-rating.background-0" does not match
     * either.
     */
    @Expose
    @SerializedName("color.res-rating.background-50")
    COLOR_RES_RATING_BACKGROUND_50("color.res-rating.background-50"),

    @Expose
    @SerializedName("color.res-rating.background-45")
    COLOR_RES_RATING_BACKGROUND_45("color.res-rating.background-45"),

    @Expose
    @SerializedName("color.res-rating.background-40")
    COLOR_RES_RATING_BACKGROUND_40("color.res-rating.background-40"),

    @Expose
    @SerializedName("color.res-rating.background-35")
    COLOR_RES_RATING_BACKGROUND_35("color.res-rating.background-35"),

    @Expose
    @SerializedName("color.res-rating.background-30")
    COLOR_RES_RATING_BACKGROUND_30("color.res-rating.background-30"),

    @Expose
    @SerializedName("color.res-rating.background-25")
    COLOR_RES_RATING_BACKGROUND_25("color.res-rating.background-25"),

    @Expose
    @SerializedName("color.res-rating.background-20")
    COLOR_RES_RATING_BACKGROUND_20("color.res-rating.background-20"),

    @Expose
    @SerializedName("color.res-rating.background-15")
    COLOR_RES_RATING_BACKGROUND_15("color.res-rating.background-15"),

    @Expose
    @SerializedName("color.res-rating.background-00")
    COLOR_RES_RATING_BACKGROUND_00("color.res-rating.background-00"),

    /**
     * The "new" background, label and border tokens form a hyphen-suffixed trio. The plain rating
     * label declared next has no plain border counterpart.
     */
    @Expose
    @SerializedName("color.res-rating.background-new")
    COLOR_RES_RATING_BACKGROUND_NEW("color.res-rating.background-new"),

    @Expose
    @SerializedName("color.res-rating.label")
    COLOR_RES_RATING_LABEL("color.res-rating.label"),

    @Expose
    @SerializedName("color.res-rating.label-new")
    COLOR_RES_RATING_LABEL_NEW("color.res-rating.label-new"),

    @Expose
    @SerializedName("color.res-rating.border-new")
    COLOR_RES_RATING_BORDER_NEW("color.res-rating.border-new"),

    /**
     * Shimmer start and end are two independent constants; nothing in the enum links them, so code
     * that needs both must look up each one separately.
     */
    @Expose
    @SerializedName("color.shimmer.start")
    COLOR_SHIMMER_START("color.shimmer.start"),

    @Expose
    @SerializedName("color.shimmer.end")
    COLOR_SHIMMER_END("color.shimmer.end"),

    /**
     * Dish-rating tokens cover background, border and icon, with no label token, unlike the
     * restaurant rating set above.
     */
    @Expose
    @SerializedName("color.dish-rating.background")
    COLOR_DISH_RATING_BACKGROUND("color.dish-rating.background"),

    @Expose
    @SerializedName("color.dish-rating.border")
    COLOR_DISH_RATING_BORDER("color.dish-rating.border"),

    @Expose
    @SerializedName("color.dish-rating.icon")
    COLOR_DISH_RATING_ICON("color.dish-rating.icon"),

    /**
     * The base palette starts here. Every hue family from red to charcoal has ten shades, written
     * as three-digit strings from "050" through "900". The leading zero is part of the token, so
     * fromTokenString("color.base.red.50") returns null while "color.base.red.050" returns
     * COLOR_BASE_RED_050. White, black and transparent do not follow this scheme.
     */
    @Expose
    @SerializedName("color.base.red.050")
    COLOR_BASE_RED_050("color.base.red.050"),

    @Expose
    @SerializedName("color.base.red.100")
    COLOR_BASE_RED_100("color.base.red.100"),

    @Expose
    @SerializedName("color.base.red.200")
    COLOR_BASE_RED_200("color.base.red.200"),

    @Expose
    @SerializedName("color.base.red.300")
    COLOR_BASE_RED_300("color.base.red.300"),

    @Expose
    @SerializedName("color.base.red.400")
    COLOR_BASE_RED_400("color.base.red.400"),

    @Expose
    @SerializedName("color.base.red.500")
    COLOR_BASE_RED_500("color.base.red.500"),

    @Expose
    @SerializedName("color.base.red.600")
    COLOR_BASE_RED_600("color.base.red.600"),

    @Expose
    @SerializedName("color.base.red.700")
    COLOR_BASE_RED_700("color.base.red.700"),

    @Expose
    @SerializedName("color.base.red.800")
    COLOR_BASE_RED_800("color.base.red.800"),

    @Expose
    @SerializedName("color.base.red.900")
    COLOR_BASE_RED_900("color.base.red.900"),

    /**
     * Grey, slate and, later, charcoal are three separate neutral families with ten shades each.
     * The same shade number in two families names two different constants, and no constant is
     * shared between them.
     */
    @Expose
    @SerializedName("color.base.grey.050")
    COLOR_BASE_GREY_050("color.base.grey.050"),

    @Expose
    @SerializedName("color.base.grey.100")
    COLOR_BASE_GREY_100("color.base.grey.100"),

    @Expose
    @SerializedName("color.base.grey.200")
    COLOR_BASE_GREY_200("color.base.grey.200"),

    @Expose
    @SerializedName("color.base.grey.300")
    COLOR_BASE_GREY_300("color.base.grey.300"),

    @Expose
    @SerializedName("color.base.grey.400")
    COLOR_BASE_GREY_400("color.base.grey.400"),

    @Expose
    @SerializedName("color.base.grey.500")
    COLOR_BASE_GREY_500("color.base.grey.500"),

    @Expose
    @SerializedName("color.base.grey.600")
    COLOR_BASE_GREY_600("color.base.grey.600"),

    @Expose
    @SerializedName("color.base.grey.700")
    COLOR_BASE_GREY_700("color.base.grey.700"),

    @Expose
    @SerializedName("color.base.grey.800")
    COLOR_BASE_GREY_800("color.base.grey.800"),

    @Expose
    @SerializedName("color.base.grey.900")
    COLOR_BASE_GREY_900("color.base.grey.900"),

    @Expose
    @SerializedName("color.base.slate.050")
    COLOR_BASE_SLATE_050("color.base.slate.050"),

    @Expose
    @SerializedName("color.base.slate.100")
    COLOR_BASE_SLATE_100("color.base.slate.100"),

    @Expose
    @SerializedName("color.base.slate.200")
    COLOR_BASE_SLATE_200("color.base.slate.200"),

    @Expose
    @SerializedName("color.base.slate.300")
    COLOR_BASE_SLATE_300("color.base.slate.300"),

    @Expose
    @SerializedName("color.base.slate.400")
    COLOR_BASE_SLATE_400("color.base.slate.400"),

    @Expose
    @SerializedName("color.base.slate.500")
    COLOR_BASE_SLATE_500("color.base.slate.500"),

    @Expose
    @SerializedName("color.base.slate.600")
    COLOR_BASE_SLATE_600("color.base.slate.600"),

    @Expose
    @SerializedName("color.base.slate.700")
    COLOR_BASE_SLATE_700("color.base.slate.700"),

    @Expose
    @SerializedName("color.base.slate.800")
    COLOR_BASE_SLATE_800("color.base.slate.800"),

    @Expose
    @SerializedName("color.base.slate.900")
    COLOR_BASE_SLATE_900("color.base.slate.900"),

    @Expose
    @SerializedName("color.base.green.050")
    COLOR_BASE_GREEN_050("color.base.green.050"),

    @Expose
    @SerializedName("color.base.green.100")
    COLOR_BASE_GREEN_100("color.base.green.100"),

    @Expose
    @SerializedName("color.base.green.200")
    COLOR_BASE_GREEN_200("color.base.green.200"),

    @Expose
    @SerializedName("color.base.green.300")
    COLOR_BASE_GREEN_300("color.base.green.300"),

    @Expose
    @SerializedName("color.base.green.400")
    COLOR_BASE_GREEN_400("color.base.green.400"),

    @Expose
    @SerializedName("color.base.green.500")
    COLOR_BASE_GREEN_500("color.base.green.500"),

    @Expose
    @SerializedName("color.base.green.600")
    COLOR_BASE_GREEN_600("color.base.green.600"),

    @Expose
    @SerializedName("color.base.green.700")
    COLOR_BASE_GREEN_700("color.base.green.700"),

    @Expose
    @SerializedName("color.base.green.800")
    COLOR_BASE_GREEN_800("color.base.green.800"),

    @Expose
    @SerializedName("color.base.green.900")
    COLOR_BASE_GREEN_900("color.base.green.900"),

    @Expose
    @SerializedName("color.base.blue.050")
    COLOR_BASE_BLUE_050("color.base.blue.050"),

    @Expose
    @SerializedName("color.base.blue.100")
    COLOR_BASE_BLUE_100("color.base.blue.100"),

    @Expose
    @SerializedName("color.base.blue.200")
    COLOR_BASE_BLUE_200("color.base.blue.200"),

    @Expose
    @SerializedName("color.base.blue.300")
    COLOR_BASE_BLUE_300("color.base.blue.300"),

    @Expose
    @SerializedName("color.base.blue.400")
    COLOR_BASE_BLUE_400("color.base.blue.400"),

    @Expose
    @SerializedName("color.base.blue.500")
    COLOR_BASE_BLUE_500("color.base.blue.500"),

    @Expose
    @SerializedName("color.base.blue.600")
    COLOR_BASE_BLUE_600("color.base.blue.600"),

    @Expose
    @SerializedName("color.base.blue.700")
    COLOR_BASE_BLUE_700("color.base.blue.700"),

    @Expose
    @SerializedName("color.base.blue.800")
    COLOR_BASE_BLUE_800("color.base.blue.800"),

    @Expose
    @SerializedName("color.base.blue.900")
    COLOR_BASE_BLUE_900("color.base.blue.900"),

    @Expose
    @SerializedName("color.base.yellow.050")
    COLOR_BASE_YELLOW_050("color.base.yellow.050"),

    @Expose
    @SerializedName("color.base.yellow.100")
    COLOR_BASE_YELLOW_100("color.base.yellow.100"),

    @Expose
    @SerializedName("color.base.yellow.200")
    COLOR_BASE_YELLOW_200("color.base.yellow.200"),

    @Expose
    @SerializedName("color.base.yellow.300")
    COLOR_BASE_YELLOW_300("color.base.yellow.300"),

    @Expose
    @SerializedName("color.base.yellow.400")
    COLOR_BASE_YELLOW_400("color.base.yellow.400"),

    @Expose
    @SerializedName("color.base.yellow.500")
    COLOR_BASE_YELLOW_500("color.base.yellow.500"),

    @Expose
    @SerializedName("color.base.yellow.600")
    COLOR_BASE_YELLOW_600("color.base.yellow.600"),

    @Expose
    @SerializedName("color.base.yellow.700")
    COLOR_BASE_YELLOW_700("color.base.yellow.700"),

    @Expose
    @SerializedName("color.base.yellow.800")
    COLOR_BASE_YELLOW_800("color.base.yellow.800"),

    @Expose
    @SerializedName("color.base.yellow.900")
    COLOR_BASE_YELLOW_900("color.base.yellow.900"),

    @Expose
    @SerializedName("color.base.purple.050")
    COLOR_BASE_PURPLE_050("color.base.purple.050"),

    @Expose
    @SerializedName("color.base.purple.100")
    COLOR_BASE_PURPLE_100("color.base.purple.100"),

    @Expose
    @SerializedName("color.base.purple.200")
    COLOR_BASE_PURPLE_200("color.base.purple.200"),

    @Expose
    @SerializedName("color.base.purple.300")
    COLOR_BASE_PURPLE_300("color.base.purple.300"),

    @Expose
    @SerializedName("color.base.purple.400")
    COLOR_BASE_PURPLE_400("color.base.purple.400"),

    @Expose
    @SerializedName("color.base.purple.500")
    COLOR_BASE_PURPLE_500("color.base.purple.500"),

    @Expose
    @SerializedName("color.base.purple.600")
    COLOR_BASE_PURPLE_600("color.base.purple.600"),

    @Expose
    @SerializedName("color.base.purple.700")
    COLOR_BASE_PURPLE_700("color.base.purple.700"),

    @Expose
    @SerializedName("color.base.purple.800")
    COLOR_BASE_PURPLE_800("color.base.purple.800"),

    @Expose
    @SerializedName("color.base.purple.900")
    COLOR_BASE_PURPLE_900("color.base.purple.900"),

    @Expose
    @SerializedName("color.base.indigo.050")
    COLOR_BASE_INDIGO_050("color.base.indigo.050"),

    @Expose
    @SerializedName("color.base.indigo.100")
    COLOR_BASE_INDIGO_100("color.base.indigo.100"),

    @Expose
    @SerializedName("color.base.indigo.200")
    COLOR_BASE_INDIGO_200("color.base.indigo.200"),

    @Expose
    @SerializedName("color.base.indigo.300")
    COLOR_BASE_INDIGO_300("color.base.indigo.300"),

    @Expose
    @SerializedName("color.base.indigo.400")
    COLOR_BASE_INDIGO_400("color.base.indigo.400"),

    @Expose
    @SerializedName("color.base.indigo.500")
    COLOR_BASE_INDIGO_500("color.base.indigo.500"),

    @Expose
    @SerializedName("color.base.indigo.600")
    COLOR_BASE_INDIGO_600("color.base.indigo.600"),

    @Expose
    @SerializedName("color.base.indigo.700")
    COLOR_BASE_INDIGO_700("color.base.indigo.700"),

    @Expose
    @SerializedName("color.base.indigo.800")
    COLOR_BASE_INDIGO_800("color.base.indigo.800"),

    @Expose
    @SerializedName("color.base.indigo.900")
    COLOR_BASE_INDIGO_900("color.base.indigo.900"),

    @Expose
    @SerializedName("color.base.brown.050")
    COLOR_BASE_BROWN_050("color.base.brown.050"),

    @Expose
    @SerializedName("color.base.brown.100")
    COLOR_BASE_BROWN_100("color.base.brown.100"),

    @Expose
    @SerializedName("color.base.brown.200")
    COLOR_BASE_BROWN_200("color.base.brown.200"),

    @Expose
    @SerializedName("color.base.brown.300")
    COLOR_BASE_BROWN_300("color.base.brown.300"),

    @Expose
    @SerializedName("color.base.brown.400")
    COLOR_BASE_BROWN_400("color.base.brown.400"),

    @Expose
    @SerializedName("color.base.brown.500")
    COLOR_BASE_BROWN_500("color.base.brown.500"),

    @Expose
    @SerializedName("color.base.brown.600")
    COLOR_BASE_BROWN_600("color.base.brown.600"),

    @Expose
    @SerializedName("color.base.brown.700")
    COLOR_BASE_BROWN_700("color.base.brown.700"),

    @Expose
    @SerializedName("color.base.brown.800")
    COLOR_BASE_BROWN_800("color.base.brown.800"),

    @Expose
    @SerializedName("color.base.brown.900")
    COLOR_BASE_BROWN_900("color.base.brown.900"),

    /**
     * Cider also appears among the surface, border and text accents. Those accent tokens are
     * separate constants from these base shades, and nothing in the enum connects an accent to a
     * base shade.
     */
    @Expose
    @SerializedName("color.base.cider.050")
    COLOR_BASE_CIDER_050("color.base.cider.050"),

    @Expose
    @SerializedName("color.base.cider.100")
    COLOR_BASE_CIDER_100("color.base.cider.100"),

    @Expose
    @SerializedName("color.base.cider.200")
    COLOR_BASE_CIDER_200("color.base.cider.200"),

    @Expose
    @SerializedName("color.base.cider.300")
    COLOR_BASE_CIDER_300("color.base.cider.300"),

    @Expose
    @SerializedName("color.base.cider.400")
    COLOR_BASE_CIDER_400("color.base.cider.400"),

    @Expose
    @SerializedName("color.base.cider.500")
    COLOR_BASE_CIDER_500("color.base.cider.500"),

    @Expose
    @SerializedName("color.base.cider.600")
    COLOR_BASE_CIDER_600("color.base.cider.600"),

    @Expose
    @SerializedName("color.base.cider.700")
    COLOR_BASE_CIDER_700("color.base.cider.700"),

    @Expose
    @SerializedName("color.base.cider.800")
    COLOR_BASE_CIDER_800("color.base.cider.800"),

    @Expose
    @SerializedName("color.base.cider.900")
    COLOR_BASE_CIDER_900("color.base.cider.900"),

    @Expose
    @SerializedName("color.base.teal.050")
    COLOR_BASE_TEAL_050("color.base.teal.050"),

    @Expose
    @SerializedName("color.base.teal.100")
    COLOR_BASE_TEAL_100("color.base.teal.100"),

    @Expose
    @SerializedName("color.base.teal.200")
    COLOR_BASE_TEAL_200("color.base.teal.200"),

    @Expose
    @SerializedName("color.base.teal.300")
    COLOR_BASE_TEAL_300("color.base.teal.300"),

    @Expose
    @SerializedName("color.base.teal.400")
    COLOR_BASE_TEAL_400("color.base.teal.400"),

    @Expose
    @SerializedName("color.base.teal.500")
    COLOR_BASE_TEAL_500("color.base.teal.500"),

    @Expose
    @SerializedName("color.base.teal.600")
    COLOR_BASE_TEAL_600("color.base.teal.600"),

    @Expose
    @SerializedName("color.base.teal.700")
    COLOR_BASE_TEAL_700("color.base.teal.700"),

    @Expose
    @SerializedName("color.base.teal.800")
    COLOR_BASE_TEAL_800("color.base.teal.800"),

    @Expose
    @SerializedName("color.base.teal.900")
    COLOR_BASE_TEAL_900("color.base.teal.900"),

    @Expose
    @SerializedName("color.base.orange.050")
    COLOR_BASE_ORANGE_050("color.base.orange.050"),

    @Expose
    @SerializedName("color.base.orange.100")
    COLOR_BASE_ORANGE_100("color.base.orange.100"),

    @Expose
    @SerializedName("color.base.orange.200")
    COLOR_BASE_ORANGE_200("color.base.orange.200"),

    @Expose
    @SerializedName("color.base.orange.300")
    COLOR_BASE_ORANGE_300("color.base.orange.300"),

    @Expose
    @SerializedName("color.base.orange.400")
    COLOR_BASE_ORANGE_400("color.base.orange.400"),

    @Expose
    @SerializedName("color.base.orange.500")
    COLOR_BASE_ORANGE_500("color.base.orange.500"),

    @Expose
    @SerializedName("color.base.orange.600")
    COLOR_BASE_ORANGE_600("color.base.orange.600"),

    @Expose
    @SerializedName("color.base.orange.700")
    COLOR_BASE_ORANGE_700("color.base.orange.700"),

    @Expose
    @SerializedName("color.base.orange.800")
    COLOR_BASE_ORANGE_800("color.base.orange.800"),

    @Expose
    @SerializedName("color.base.orange.900")
    COLOR_BASE_ORANGE_900("color.base.orange.900"),

    @Expose
    @SerializedName("color.base.pink.050")
    COLOR_BASE_PINK_050("color.base.pink.050"),

    @Expose
    @SerializedName("color.base.pink.100")
    COLOR_BASE_PINK_100("color.base.pink.100"),

    @Expose
    @SerializedName("color.base.pink.200")
    COLOR_BASE_PINK_200("color.base.pink.200"),

    @Expose
    @SerializedName("color.base.pink.300")
    COLOR_BASE_PINK_300("color.base.pink.300"),

    @Expose
    @SerializedName("color.base.pink.400")
    COLOR_BASE_PINK_400("color.base.pink.400"),

    @Expose
    @SerializedName("color.base.pink.500")
    COLOR_BASE_PINK_500("color.base.pink.500"),

    @Expose
    @SerializedName("color.base.pink.600")
    COLOR_BASE_PINK_600("color.base.pink.600"),

    @Expose
    @SerializedName("color.base.pink.700")
    COLOR_BASE_PINK_700("color.base.pink.700"),

    @Expose
    @SerializedName("color.base.pink.800")
    COLOR_BASE_PINK_800("color.base.pink.800"),

    @Expose
    @SerializedName("color.base.pink.900")
    COLOR_BASE_PINK_900("color.base.pink.900"),


    @Expose
    @SerializedName("color.base.lime.050")
    COLOR_BASE_LIME_050("color.base.lime.050"),

    @Expose
    @SerializedName("color.base.lime.100")
    COLOR_BASE_LIME_100("color.base.lime.100"),

    @Expose
    @SerializedName("color.base.lime.200")
    COLOR_BASE_LIME_200("color.base.lime.200"),

    @Expose
    @SerializedName("color.base.lime.300")
    COLOR_BASE_LIME_300("color.base.lime.300"),

    @Expose
    @SerializedName("color.base.lime.400")
    COLOR_BASE_LIME_400("color.base.lime.400"),

    @Expose
    @SerializedName("color.base.lime.500")
    COLOR_BASE_LIME_500("color.base.lime.500"),

    @Expose
    @SerializedName("color.base.lime.600")
    COLOR_BASE_LIME_600("color.base.lime.600"),

    @Expose
    @SerializedName("color.base.lime.700")
    COLOR_BASE_LIME_700("color.base.lime.700"),

    @Expose
    @SerializedName("color.base.lime.800")
    COLOR_BASE_LIME_800("color.base.lime.800"),

    @Expose
    @SerializedName("color.base.lime.900")
    COLOR_BASE_LIME_900("color.base.lime.900"),

    @Expose
    @SerializedName("color.base.onion.050")
    COLOR_BASE_ONION_050("color.base.onion.050"),

    @Expose
    @SerializedName("color.base.onion.100")
    COLOR_BASE_ONION_100("color.base.onion.100"),

    @Expose
    @SerializedName("color.base.onion.200")
    COLOR_BASE_ONION_200("color.base.onion.200"),

    @Expose
    @SerializedName("color.base.onion.300")
    COLOR_BASE_ONION_300("color.base.onion.300"),

    @Expose
    @SerializedName("color.base.onion.400")
    COLOR_BASE_ONION_400("color.base.onion.400"),

    @Expose
    @SerializedName("color.base.onion.500")
    COLOR_BASE_ONION_500("color.base.onion.500"),

    @Expose
    @SerializedName("color.base.onion.600")
    COLOR_BASE_ONION_600("color.base.onion.600"),

    @Expose
    @SerializedName("color.base.onion.700")
    COLOR_BASE_ONION_700("color.base.onion.700"),

    @Expose
    @SerializedName("color.base.onion.800")
    COLOR_BASE_ONION_800("color.base.onion.800"),

    @Expose
    @SerializedName("color.base.onion.900")
    COLOR_BASE_ONION_900("color.base.onion.900"),

    /**
     * White and black each have only the 500 shade, and their identifiers drop it.
     * COLOR_BASE_WHITE carries "color.base.white.500", so "color.base.white" on its own does not
     * resolve.
     */
    @Expose
    @SerializedName("color.base.white.500")
    COLOR_BASE_WHITE("color.base.white.500"),

    @Expose
    @SerializedName("color.base.black.500")
    COLOR_BASE_BLACK("color.base.black.500"),

    /**
     * Transparent has no shade segment at all, so its token ends at the family name, unlike every
     * other base entry.
     */
    @Expose
    @SerializedName("color.base.transparent")
    COLOR_BASE_TRANSPARENT("color.base.transparent"),

    /**
     * Honey and tangerine are declared after white, black and transparent rather than with the
     * other hues; this affects only their ordinals and their position in the lookup scan.
     */
    @Expose
    @SerializedName("color.base.honey.050")
    COLOR_BASE_HONEY_050("color.base.honey.050"),

    @Expose
    @SerializedName("color.base.honey.100")
    COLOR_BASE_HONEY_100("color.base.honey.100"),

    @Expose
    @SerializedName("color.base.honey.200")
    COLOR_BASE_HONEY_200("color.base.honey.200"),

    @Expose
    @SerializedName("color.base.honey.300")
    COLOR_BASE_HONEY_300("color.base.honey.300"),

    @Expose
    @SerializedName("color.base.honey.400")
    COLOR_BASE_HONEY_400("color.base.honey.400"),

    @Expose
    @SerializedName("color.base.honey.500")
    COLOR_BASE_HONEY_500("color.base.honey.500"),

    @Expose
    @SerializedName("color.base.honey.600")
    COLOR_BASE_HONEY_600("color.base.honey.600"),

    @Expose
    @SerializedName("color.base.honey.700")
    COLOR_BASE_HONEY_700("color.base.honey.700"),

    @Expose
    @SerializedName("color.base.honey.800")
    COLOR_BASE_HONEY_800("color.base.honey.800"),

    @Expose
    @SerializedName("color.base.honey.900")
    COLOR_BASE_HONEY_900("color.base.honey.900"),

    @Expose
    @SerializedName("color.base.tangerine.050")
    COLOR_BASE_TANGERINE_050("color.base.tangerine.050"),

    @Expose
    @SerializedName("color.base.tangerine.100")
    COLOR_BASE_TANGERINE_100("color.base.tangerine.100"),

    @Expose
    @SerializedName("color.base.tangerine.200")
    COLOR_BASE_TANGERINE_200("color.base.tangerine.200"),

    @Expose
    @SerializedName("color.base.tangerine.300")
    COLOR_BASE_TANGERINE_300("color.base.tangerine.300"),

    @Expose
    @SerializedName("color.base.tangerine.400")
    COLOR_BASE_TANGERINE_400("color.base.tangerine.400"),

    @Expose
    @SerializedName("color.base.tangerine.500")
    COLOR_BASE_TANGERINE_500("color.base.tangerine.500"),

    @Expose
    @SerializedName("color.base.tangerine.600")
    COLOR_BASE_TANGERINE_600("color.base.tangerine.600"),

    @Expose
    @SerializedName("color.base.tangerine.700")
    COLOR_BASE_TANGERINE_700("color.base.tangerine.700"),

    @Expose
    @SerializedName("color.base.tangerine.800")
    COLOR_BASE_TANGERINE_800("color.base.tangerine.800"),

    @Expose
    @SerializedName("color.base.tangerine.900")
    COLOR_BASE_TANGERINE_900("color.base.tangerine.900"),

    @Expose
    @SerializedName("color.base.charcoal.050")
    COLOR_BASE_CHARCOAL_050("color.base.charcoal.050"),

    @Expose
    @SerializedName("color.base.charcoal.100")
    COLOR_BASE_CHARCOAL_100("color.base.charcoal.100"),

    @Expose
    @SerializedName("color.base.charcoal.200")
    COLOR_BASE_CHARCOAL_200("color.base.charcoal.200"),

    @Expose
    @SerializedName("color.base.charcoal.300")
    COLOR_BASE_CHARCOAL_300("color.base.charcoal.300"),

    @Expose
    @SerializedName("color.base.charcoal.400")
    COLOR_BASE_CHARCOAL_400("color.base.charcoal.400"),

    @Expose
    @SerializedName("color.base.charcoal.500")
    COLOR_BASE_CHARCOAL_500("color.base.charcoal.500"),

    @Expose
    @SerializedName("color.base.charcoal.600")
    COLOR_BASE_CHARCOAL_600("color.base.charcoal.600"),

    @Expose
    @SerializedName("color.base.charcoal.700")
    COLOR_BASE_CHARCOAL_700("color.base.charcoal.700"),

    @Expose
    @SerializedName("color.base.charcoal.800")
    COLOR_BASE_CHARCOAL_800("color.base.charcoal.800"),

    @Expose
    @SerializedName("color.base.charcoal.900")
    COLOR_BASE_CHARCOAL_900("color.base.charcoal.900"),

    /**
     * Slider tokens give background, label and icon each a pressed and a disabled state. The label
     * alone has an extra "complete" state, so "color.slider.icon.complete" has no constant.
     */
    @Expose
    @SerializedName("color.slider.background")
    COLOR_SLIDER_BACKGROUND("color.slider.background"),

    @Expose
    @SerializedName("color.slider.background.pressed")
    COLOR_SLIDER_BACKGROUND_PRESSED("color.slider.background.pressed"),

    @Expose
    @SerializedName("color.slider.background.disabled")
    COLOR_SLIDER_BACKGROUND_DISABLED("color.slider.background.disabled"),

    @Expose
    @SerializedName("color.slider.label")
    COLOR_SLIDER_LABEL("color.slider.label"),

    @Expose
    @SerializedName("color.slider.label.pressed")
    COLOR_SLIDER_LABEL_PRESSED("color.slider.label.pressed"),

    @Expose
    @SerializedName("color.slider.label.disabled")
    COLOR_SLIDER_LABEL_DISABLED("color.slider.label.disabled"),

    @Expose
    @SerializedName("color.slider.label.complete")
    COLOR_SLIDER_LABEL_COMPLETE("color.slider.label.complete"),

    @Expose
    @SerializedName("color.slider.icon")
    COLOR_SLIDER_ICON("color.slider.icon"),

    @Expose
    @SerializedName("color.slider.icon.pressed")
    COLOR_SLIDER_ICON_PRESSED("color.slider.icon.pressed"),

    @Expose
    @SerializedName("color.slider.icon.disabled")
    COLOR_SLIDER_ICON_DISABLED("color.slider.icon.disabled"),

    /**
     * Filter tokens are the last group. The background has only a success token, the stroke has
     * plain, success and disabled forms, and label and icon each have plain and disabled forms.
     */
    @Expose
    @SerializedName("color.filter.background.success")
    COLOR_FILTER_BACKGROUND_SUCCESS("color.filter.background.success"),

    @Expose
    @SerializedName("color.filter.stroke")
    COLOR_FILTER_STROKE("color.filter.stroke"),

    @Expose
    @SerializedName("color.filter.stroke.success")
    COLOR_FILTER_STROKE_SUCCESS("color.filter.stroke.success"),

    @Expose
    @SerializedName("color.filter.stroke.disabled")
    COLOR_FILTER_STROKE_DISABLED("color.filter.stroke.disabled"),

    @Expose
    @SerializedName("color.filter.label")
    COLOR_FILTER_LABEL("color.filter.label"),

    @Expose
    @SerializedName("color.filter.label.disabled")
    COLOR_FILTER_LABEL_DISABLED("color.filter.label.disabled"),

    @Expose
    @SerializedName("color.filter.icon")
    COLOR_FILTER_ICON("color.filter.icon"),

    /**
     * The semicolon after this last constant ends the entry list and is required before the
     * companion object. A constant appended after this one must take the semicolon with it, and
     * this entry then needs a comma instead.
     */
    @Expose
    @SerializedName("color.filter.icon.disabled")
    COLOR_FILTER_ICON_DISABLED("color.filter.icon.disabled");

    /**
     * The companion makes the lookup callable as ColorToken.fromTokenString without an instance.
     * It holds no state and builds no index, so every call scans the constants afresh.
     */
    companion object {
        /**
         * Resolves a raw token string to its constant by exact, case-sensitive comparison against
         * token, returning null when nothing matches. No trimming or normalisation is applied:
         * "color.text.primary" yields COLOR_TEXT_PRIMARY, while "Color.Text.Primary" or
         * "color.text.primary " yields null. Because it reads token and not the Gson names, it
         * accepts the alternate spelling of the two ghost icon entries but not their serialized
         * names. Callers must handle the null result.
         */
        fun fromTokenString(tokenString: String): ColorToken? {
            // entries lists the constants in declaration order, and find stops at the first match,
            // so the cost grows with a constant's position. A background token near the top
            // matches within a few comparisons, while a filter token at the end is compared
            // against every earlier constant first. If two constants ever shared a token, the one
            // declared earlier would always be returned.
            return entries.find { it.token == tokenString }
        }
    }

}
