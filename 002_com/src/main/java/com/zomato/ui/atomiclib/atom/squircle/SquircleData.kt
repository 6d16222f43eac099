/*
 * Serializable description of a squircle background, made up of corner settings, a solid or
 * gradient fill, an optional border and optional shadow data. Equality is written by hand so that
 * gradient arrays compare by their content.
 */
package com.zomato.ui.atomiclib.atom.squircle

import java.io.Serializable

data class SquircleData(
    val cornerData: SquircleCornerData,

    val bgColor: Int,
    val gradientColors: IntArray? = null,
    val gradientType: Int? = null,

    val borderWidth: Int?,
    val borderColor: Int?,

    val shadowData: SquircleShadowData? = null
) : Serializable {

    // Compares gradient colors by content instead of array identity
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SquircleData

        if (cornerData != other.cornerData) return false
        if (bgColor != other.bgColor) return false
        // A null and a non-null gradient array are unequal. Two non-null arrays are equal when
        // they hold the same colors in the same order, so [1, 2] equals a separately created [1,
        // 2].
        if (gradientColors != null) {
            if (other.gradientColors == null) return false
            if (!gradientColors.contentEquals(other.gradientColors)) return false
        } else if (other.gradientColors != null) return false
        if (gradientType != other.gradientType) return false
        if (borderWidth != other.borderWidth) return false
        if (borderColor != other.borderColor) return false
        if (shadowData != other.shadowData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cornerData.hashCode()
        result = 31 * result + bgColor
        // A content hash keeps hashCode consistent with equals. A null array, or any null Int
        // field, adds 0.
        result = 31 * result + (gradientColors?.contentHashCode() ?: 0)
        result = 31 * result + (gradientType ?: 0)
        result = 31 * result + (borderWidth ?: 0)
        result = 31 * result + (borderColor ?: 0)
        result = 31 * result + (shadowData?.hashCode() ?: 0)
        return result
    }
}
