package com.zomato.ui.atomiclib.utils

/**
 * Where a smooth scroll places its target inside the list; any other value centres it.
 */
enum class ScrollAlignment(val alignment: String) {
    LEFT("left"),
    RIGHT("right")
}
