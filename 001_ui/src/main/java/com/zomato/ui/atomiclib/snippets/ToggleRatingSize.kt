package com.zomato.ui.atomiclib.snippets

/**
 * Size of a rating toggle as sent in "size"; the constant names are the JSON values.
 */
enum class ToggleRatingSize {
    small,
    large
}
