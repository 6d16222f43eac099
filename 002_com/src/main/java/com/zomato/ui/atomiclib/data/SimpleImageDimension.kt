/*
 * Both viewport getters return the constructor's width and height unchanged. A side that is not
 * passed defaults to Int.MIN_VALUE.
 */
package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.interfaces.DimensionInterface
import java.io.Serializable

open class SimpleImageDimension(val width: Int = Int.MIN_VALUE, val height: Int = Int.MIN_VALUE) : Serializable, DimensionInterface {
    override val viewportWidth: Int
        get() = width
    override val viewportHeight: Int
        get() = height
}
