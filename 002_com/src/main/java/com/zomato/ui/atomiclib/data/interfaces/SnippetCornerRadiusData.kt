/*
 * Per-corner radii for a snippet, each nullable but defaulting to 0f, and Serializable.
 */
package com.zomato.ui.atomiclib.data.interfaces

import java.io.Serializable

data class SnippetCornerRadiusData(
    var topLeftRadius: Float? = 0f,
    var topRightRadius: Float? = 0f,
    var bottomLeftRadius: Float? = 0f,
    var bottomRightRadius: Float? = 0f
) : Serializable
