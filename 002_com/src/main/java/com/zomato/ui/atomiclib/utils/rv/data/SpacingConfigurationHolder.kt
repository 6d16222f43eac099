/*
 * Forwards each of the four spacings to an optional nested SpacingConfiguration.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

interface SpacingConfigurationHolder : SpacingConfiguration, Serializable {
    /**
     * When this is null, or a side is not overridden there, that side reads as Int.MIN_VALUE, the
     * base interface's default.
     */
    val spacingConfiguration: SpacingConfiguration?

    override val leftSpacing: Int
        get() = spacingConfiguration?.leftSpacing ?: Int.MIN_VALUE

    override val rightSpacing: Int
        get() = spacingConfiguration?.rightSpacing ?: Int.MIN_VALUE

    override val topSpacing: Int
        get() = spacingConfiguration?.topSpacing ?: Int.MIN_VALUE

    override val bottomSpacing: Int
        get() = spacingConfiguration?.bottomSpacing ?: Int.MIN_VALUE
}
