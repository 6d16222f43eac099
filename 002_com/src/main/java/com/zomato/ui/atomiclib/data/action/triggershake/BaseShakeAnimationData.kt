/*
 * Abstract base for shake animation payloads, adding a Gson-mapped id to the tracking data and
 * Serializable support.
 */
package com.zomato.ui.atomiclib.data.action.triggershake

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

abstract class BaseShakeAnimationData(@SerializedName("id") @Expose val id : String? = null) : BaseTrackingData(),Serializable{
    companion object {
        /**
         * Type key that ShakeAnimationDataDeserializer matches to pick ShakeAnimationType1Data.
         */
        const val SHAKE_TYPE_1 = "shake_type_1"
    }
}
