/*
 * String values of the gradient "type" field that the deserializer recognises.
 */
package com.zomato.ui.atomiclib.data.gradientconfig

object GradientType {
    const val GRADIENT_TYPE_LINEAR = "linear"
    const val GRADIENT_TYPE_RADIAL = "radial"
}
