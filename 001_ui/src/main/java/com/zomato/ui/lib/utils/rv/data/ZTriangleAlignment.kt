/*
 * Lists the horizontal positions a triangle can be aligned to.
 */
package com.zomato.ui.lib.utils.rv.data

enum class ZTriangleAlignment {
    LEFT,
    RIGHT,
    CENTRE
}
