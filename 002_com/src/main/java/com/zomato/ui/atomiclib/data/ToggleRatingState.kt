/*
 * Two states that Gson reads from and writes as the JSON strings "on" and "off".
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.SerializedName

enum class ToggleRatingState {
    @SerializedName("on")
    ON,

    @SerializedName("off")
    OFF
}
