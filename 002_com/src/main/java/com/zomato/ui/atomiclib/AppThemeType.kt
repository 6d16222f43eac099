/*
 * Theme choices; type returns each lowercase key, and the enum's built-in name fulfils
 * BaseThemeType.name.
 */
package com.zomato.ui.atomiclib

enum class AppThemeType(val types: String) : BaseThemeType {
    GREEN_TYPE_1("green_type_1"),
    DEFAULT("default"),
    DARK("dark"),
    LIGHT("light"),
    FOLLOW_SYSTEM("follow_system");

    override val type: String
        get() = types
}
