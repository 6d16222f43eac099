/*
 * Lets an item report its viewport size and crop-param handling, with defaults for implementers
 * that override nothing.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface DimensionInterface {
    companion object {
        /**
         * Int.MIN_VALUE marks an unset dimension, so even zero stays a real size.
         */
        const val UN_SET = Int.MIN_VALUE
    }
    val viewportWidth: Int
        get() = UN_SET

    val viewportHeight: Int
        get() = UN_SET

    fun dropCropParams(): Boolean = false
}
