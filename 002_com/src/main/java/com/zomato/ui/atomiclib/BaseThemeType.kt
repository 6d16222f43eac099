/*
 * Theme contract: a string key and a name.
 */
package com.zomato.ui.atomiclib

interface BaseThemeType {
    val type: String
    val name: String
}
