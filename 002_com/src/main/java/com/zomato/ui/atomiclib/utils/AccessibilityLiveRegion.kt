/*
 * Int annotation checked by lint that limits values to View's three accessibility live-region
 * constants. It is kept only in source.
 */
package com.zomato.ui.atomiclib.utils

import android.view.View
import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@IntDef(View.ACCESSIBILITY_LIVE_REGION_NONE, View.ACCESSIBILITY_LIVE_REGION_POLITE, View.ACCESSIBILITY_LIVE_REGION_ASSERTIVE)
@Retention(AnnotationRetention.SOURCE)
annotation class AccessibilityLiveRegion
