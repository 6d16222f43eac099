package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * subtitle2Data is mutable, so its text can be replaced after parsing.
 */
interface EditableSubtitle2Interface : DescriptiveTitleInterface {
    var subtitle2Data: TextData?
}
