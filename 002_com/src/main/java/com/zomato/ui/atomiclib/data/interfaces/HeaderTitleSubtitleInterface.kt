/*
 * Contract for items exposing an optional TextData title and subtitle; implementers must also be
 * Serializable.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

interface HeaderTitleSubtitleInterface : Serializable {
    val title: TextData?

    val subtitle: TextData?
}
