/*
 * Source-only annotation listing the string values a toast's ttl field may carry to set how long
 * it stays shown.
 */
package com.zomato.ui.atomiclib.data

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class ToastType2Duration {
    companion object {
        const val TYPE_LONG = "long"
        const val TYPE_MEDIUM = "medium"
        const val TYPE_SHORT = "Short"
        const val TYPE_INDEFINITE = "indefinite"
    }
}
