/*
 * Rebind payload pairing a nullable button with a dimension resource id, not a pixel value.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import androidx.annotation.DimenRes

import com.zomato.ui.atomiclib.data.button.ButtonData

class UpdateRightContainerButtonAndSubtitle2TopMargin(val button: ButtonData?, @DimenRes val margin: Int)
