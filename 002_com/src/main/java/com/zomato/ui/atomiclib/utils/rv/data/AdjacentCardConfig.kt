/*
 * Gson-mapped, serializable look settings for adjacent cards: tilt, blur, transparency and a flow
 * string, all optional.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdjacentCardConfig(
    @SerializedName("tilt_angle")
    @Expose
    val tiltAngle: Float? = null,

    @SerializedName("blur_radius")
    @Expose
    val blurRadius: Float? = null,

    @SerializedName("transparency")
    @Expose
    val transparency: Float? = null,

    @SerializedName("flow")
    @Expose
    val flow: String? = null
) : Serializable {
    /**
     * Compares flow with the enum constant's toString(), so a null flow yields false.
     */
    fun isLiveTabFlow() = flow == AdjacentCardConfigFlows.LIVE_TAB.toString()
}
