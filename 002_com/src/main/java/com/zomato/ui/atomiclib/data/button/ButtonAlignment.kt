/*
 * Single-value enum; Gson maps the JSON string "center" to CENTER.
 */
package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.SerializedName

enum class ButtonAlignment {
    @SerializedName("center")
    CENTER
}
