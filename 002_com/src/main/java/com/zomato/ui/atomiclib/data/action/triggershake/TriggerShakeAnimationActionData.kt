/*
 * Action payload for triggering a shake animation: an id plus a ShakeAnimationData whose type
 * string and concrete payload ShakeAnimationDataDeserializer resolves.
 */
package com.zomato.ui.atomiclib.data.action.triggershake

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class TriggerShakeAnimationActionData(
    @SerializedName("id")
    @Expose
    val id: String? = null,

    @SerializedName("data")
    @Expose
    val triggerShakeAnimationData: ShakeAnimationData? = null
):Serializable{
    /**
     * The adapter makes data hold a BaseShakeAnimationData subclass or null, even though it is
     * declared as Any?.
     */
    @JsonAdapter(ShakeAnimationDataDeserializer::class)
    data class ShakeAnimationData(
        @Expose @SerializedName("type") val type: String? = null,
        @Expose @SerializedName("data") val data: Any? = null,
    ) : BaseTrackingData(), Serializable {
        companion object {
            /**
             * JSON key the deserializer reads to choose the payload class.
             */
            const val TYPE = "type"
        }
    }
}
