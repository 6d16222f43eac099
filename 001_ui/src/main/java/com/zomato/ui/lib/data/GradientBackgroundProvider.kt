/*
 * Data whose snippet background is a colour or, when present, a gradient.
 */
package com.zomato.ui.lib.data

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider

interface GradientBackgroundProvider : BackgroundColorProvider {
    var gradientColorData: GradientColorData?
}
