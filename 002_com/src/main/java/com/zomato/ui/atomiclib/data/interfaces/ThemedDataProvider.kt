/*
 * Finds, in an optional list of themed configs, the one for the current app appearance from
 * BaseThemeUtils, or null.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ThemedConfigData
import com.zomato.ui.atomiclib.utils.BaseThemeUtils

interface ThemedDataProvider {
    val themedConfig: List<ThemedConfigData>?
    fun getThemedDataFromConfig(): ThemedConfigData? {
        val themedData = themedConfig ?: return null
        for (data in themedData) {
            // Matching ignores letter case, and the first match wins, so later entries with the
            // same theme are never returned.
            if (data.theme.equals(BaseThemeUtils.appAppearance, ignoreCase = true)) {
                return data
            }
        }
        return null
    }
}
