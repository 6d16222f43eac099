/*
 * Declares four side spacings; any an implementer does not override reads as Int.MIN_VALUE.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

interface SpacingConfiguration : Serializable {
    val leftSpacing: Int
        get() = Int.MIN_VALUE

    val rightSpacing: Int
        get() = Int.MIN_VALUE

    val topSpacing: Int
        get() = Int.MIN_VALUE

    val bottomSpacing: Int
        get() = Int.MIN_VALUE
}
