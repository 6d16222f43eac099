/*
 * Describes an action that plays a full-page animation, mapped by Gson from the "animation",
 * "max_duration" and "id" keys, with tracking fields from BaseTrackingData.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * pageId is read from the JSON key "id".
 */
data class TriggerFullPageAnimationActionData(
    @Expose
    @SerializedName("animation")
    val animationData: AnimationData? = null,
    @Expose
    @SerializedName("max_duration")
    val maxDuration: Long? = null,
    @Expose
    @SerializedName("id")
    val pageId: String? = null
) : BaseTrackingData(), ActionData
