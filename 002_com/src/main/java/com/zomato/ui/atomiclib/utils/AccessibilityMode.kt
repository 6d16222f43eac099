/*
 * Int annotation checked by lint that limits values to View's four important-for-accessibility
 * constants, from auto through no-hide-descendants. It is kept only in source.
 */
package com.zomato.ui.atomiclib.utils

import android.view.View
import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@IntDef(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, View.IMPORTANT_FOR_ACCESSIBILITY_YES, View.IMPORTANT_FOR_ACCESSIBILITY_NO, View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
@Retention(AnnotationRetention.SOURCE)
annotation class AccessibilityMode
