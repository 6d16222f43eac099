package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * A title followed by up to five subtitles.
 */
interface Subtitle5Interface : DescriptiveTitleInterface {
    val subtitle2Data: TextData?
    val subtitle3Data: TextData?
    val subtitle4Data: TextData?
    val subtitle5Data: TextData?
}
