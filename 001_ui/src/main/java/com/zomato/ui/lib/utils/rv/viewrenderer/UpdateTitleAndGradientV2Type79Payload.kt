/*
 * Rebind payload with an optional title and gradient plus a required id, all forwarded together to
 * the type 79 snippet.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData

class UpdateTitleAndGradientV2Type79Payload(
    val title : TextData?= null,
    val gradientData: GradientColorData? = null,
    val id: String
) {
}
