/*
 * Declares a rating size key that implementing types must supply.
 */
package com.zomato.ui.atomiclib.snippets

interface RatingDefaultSize {
    val ratingSize: String
}
