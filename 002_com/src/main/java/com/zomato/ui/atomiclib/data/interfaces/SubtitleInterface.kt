/*
 * An item exposes read-only subtitleData of type TextData, which may be null.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

interface SubtitleInterface {
    val subtitleData: TextData?
}
