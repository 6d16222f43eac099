/*
 * Extends DescriptiveTitleInterface with a writable secondarySubtitleData TextData, which may be
 * null.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

interface SecondarySubTitleInterface : DescriptiveTitleInterface {
    var secondarySubtitleData: TextData?
}
