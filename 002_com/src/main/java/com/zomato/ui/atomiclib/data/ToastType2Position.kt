/*
 * Source-only annotation listing the string values for a toast's position field: top, center or
 * bottom.
 */
package com.zomato.ui.atomiclib.data

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class ToastType2Position {
    companion object {
        const val TYPE_TOP = "top"
        const val TYPE_CENTER = "center"
        const val TYPE_BOTTOM = "bottom"
    }
}
