/*
 * Data that gives its snippet a border colour.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import com.zomato.ui.atomiclib.data.ColorData

interface BorderColorProvider {
    val borderColor: ColorData?
}
