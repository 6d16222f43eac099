/*
 * Lets a view receive V2TagRatingData to bind; null is accepted.
 */
package com.zomato.ui.atomiclib.snippets

interface IZTagRatingDataBinder {
    fun setRatingData(rating: V2TagRatingData?)
}
