package com.zomato.ui.atomiclib.utils.rv.helper

import com.zomato.ui.atomiclib.utils.rv.data.SpanLayoutConfigData

/**
 * The span layout settings of a grid item (layout type and section count).
 */
typealias SpanLayoutConfig = SpanLayoutConfigData
