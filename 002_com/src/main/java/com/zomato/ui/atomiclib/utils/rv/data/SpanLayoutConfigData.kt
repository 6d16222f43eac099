/*
 * Mutable, serializable pair of a layout type name and section count, both nullable.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

data class SpanLayoutConfigData(
	var layoutType: String? = null,
	var sectionCount: Int? = null
) : Serializable
