/*
 * Scaling modes that Gson maps from the JSON strings "center_crop" and "fit_xy".
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.SerializedName

enum class ScaleType {
    @SerializedName("center_crop")
    CENTER_CROP,

    @SerializedName("fit_xy")
    FIT_XY
}
