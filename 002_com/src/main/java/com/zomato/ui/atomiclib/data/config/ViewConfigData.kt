/*
 * Mutable margins that start at zero but may be set to null.
 */
package com.zomato.ui.atomiclib.data.config

data class ViewConfigData(
    var topMargin: Float? = 0f,
    var bottomMargin: Float? = 0f,
    var startMargin: Float? = 0f,
    var endMargin: Float? = 0f
)
