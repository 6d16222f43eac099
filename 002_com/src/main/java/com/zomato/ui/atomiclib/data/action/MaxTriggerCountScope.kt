/*
 * A source-retained annotation with two scope strings, global and page, so it is absent at
 * runtime.
 */
package com.zomato.ui.atomiclib.data.action

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class MaxTriggerCountScope {
    companion object {
        const val GLOBAL = "global"
        const val PAGE = "page"
    }
}
