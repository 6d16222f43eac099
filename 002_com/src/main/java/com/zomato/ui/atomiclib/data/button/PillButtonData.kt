/*
 * A ButtonData that adds a nullable flag, read from "should_show_shadow", for showing elevation.
 */
package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class PillButtonData : ButtonData() {
    @Expose
    @SerializedName("should_show_shadow")
    val shouldShowElevation: Boolean? = null
}
