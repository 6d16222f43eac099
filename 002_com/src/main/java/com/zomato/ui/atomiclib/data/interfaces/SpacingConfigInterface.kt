/*
 * An item holds writable SpacingConfigData through spacingConfigData, which may be null.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.config.SpacingConfigData

interface SpacingConfigInterface {
    var spacingConfigData: SpacingConfigData?
}
