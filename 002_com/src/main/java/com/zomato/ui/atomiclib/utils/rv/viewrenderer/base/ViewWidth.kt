package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import androidx.annotation.IntRange

/**
 * How many views share the width a renderer's view is given: 1 is the full width, 2 half of it.
 */
@IntRange(from = 1)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
annotation class ViewWidth
