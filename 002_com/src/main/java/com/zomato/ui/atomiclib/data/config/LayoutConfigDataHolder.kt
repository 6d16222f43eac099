/*
 * Requires each implementer to hold a non-null, mutable LayoutConfigData.
 */
package com.zomato.ui.atomiclib.data.config

interface LayoutConfigDataHolder {
    var layoutConfigData: LayoutConfigData
}
