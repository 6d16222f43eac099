/*
 * Same binding contract as the V2 binder, but for V3TagRatingData.
 */
package com.zomato.ui.atomiclib.snippets

interface IZTagRatingDataBinderV3 {
    fun setRatingData(rating: V3TagRatingData?)
}
