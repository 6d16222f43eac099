package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.interfaces.ThemedDataProvider

/**
 * The themedConfig entry for the app's current appearance, or null.
 */
val ThemedDataProvider.themedDataFromConfig: ThemedConfigData?
    get() = getThemedDataFromConfig()
