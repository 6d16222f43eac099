/*
 * Source-only annotation holding the int codes for a toast's context, global or local.
 */
package com.zomato.ui.atomiclib.data

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class ToastType2Context {
    companion object {
        const val TYPE_GLOBAL = 0
        const val TYPE_LOCAL = 1
    }
}
