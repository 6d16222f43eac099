package com.zomato.ui.atomiclib.data

/**
 * A theme_config entry of a colour: the ThemedConfigData for one theme, whose themedData is the
 * ColorData to use in that theme.
 */
typealias ColorThemeConfig = ThemedConfigData
