/*
 * Extends SushiColorToken with a string token that names the color.
 */
package com.zomato.ui.atomiclib.data

import com.zomato.sushi.core.SushiColorToken

interface BaseColorToken : SushiColorToken {
    val token: String
}
