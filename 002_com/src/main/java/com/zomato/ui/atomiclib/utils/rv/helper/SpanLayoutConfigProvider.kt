package com.zomato.ui.atomiclib.utils.rv.helper

/**
 * Implemented by items that carry their own span layout settings for a grid.
 */
interface SpanLayoutConfigProvider {
    var spanLayoutConfig: SpanLayoutConfig?
}
