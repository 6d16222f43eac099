package com.zomato.ui.atomiclib.data.zbutton

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * This is not a data class, so equality is by reference. backgroundColor holds a resource id
 * rather than a color value.
 */
class WideButtonData(var title: TextData,  // primary text
    var subtitle: TextData,  // secondary text
    var iconFont: IconData,
    @ColorRes var backgroundColor: Int? = null,  // background color of the button
    var backgroundColorData: ColorData? = null
) : UniversalRvData {
    var isEnabled: Boolean = true  // button is clickable or not
    var inProgress: Boolean = false
    var progressBarColorData: ColorData? = null // If the button is in progress, this is the color of the progress bar
    /**
     * Holds a dimension resource id, not pixels.
     */
    @DimenRes
    var cornerRadius: Int = R.dimen.corner_radius_base // background corner radius
}
