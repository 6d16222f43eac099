/*
 * Serializable value that describes a squircle's corner radius, its smoothening percentage, which
 * of the four corners are rounded, and a force-radius flag.
 */
package com.zomato.ui.atomiclib.atom.squircle

import java.io.Serializable

data class SquircleCornerData(
    val cornerRadius: Float,
    val cornerSmootheningPercentage: Int = Squircle.DEFAULT_CORNER_SMOOTHENING,

    val shouldRoundTopLeft: Boolean,
    val shouldRoundTopRight: Boolean,
    val shouldRoundBottomLeft: Boolean,
    val shouldRoundBottomRight: Boolean,
    val forceCornerRadius: Boolean = false,
) : Serializable
