/*
 * Extends ButtonData with an icon and badge highlight data, both filled from JSON by Gson.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ActionItemHighlightData
import com.zomato.ui.atomiclib.data.button.ButtonData

class ZButtonFontWithBadgeCountData : ButtonData() {
    @Expose @SerializedName("icon")
    var iconData: IconData? = null

    @Expose @SerializedName("badge_data")
    var actionItemHighlightData: ActionItemHighlightData? = null
        /**
         * Outside code can read the badge data, but only this class or Gson's reflection can set
         * it.
         */
        private set
}
