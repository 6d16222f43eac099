/*
 * Names the two stepper count types, binary and infinite, as string constants.
 */
package com.zomato.ui.atomiclib.data.stepper

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * SOURCE retention keeps this annotation out of compiled code, so only the constants matter at
 * runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class CountType {
    companion object {
        const val BINARY = "binary"
        const val INFINITE = "infinite"
    }
}
