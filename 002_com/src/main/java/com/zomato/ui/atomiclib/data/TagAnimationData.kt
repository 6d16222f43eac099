/*
 * Describes how a tag animates, as parsed from JSON: a step count, a delay read from the "gap"
 * key, time per step, flags to animate and to repeat, a normal and an expanded title, and an
 * action read from "action".
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Every field defaults to null, so any key missing from the payload leaves its field null.
 */
data class TagAnimationData(
    @Expose
    @SerializedName("count")
    var count: Long? = null,
    @Expose
    @SerializedName("gap")
    var initialAnimationDelay: Long? = null,
    @Expose
    @SerializedName("title")
    var tagText: TextData? = null,
    @Expose
    @SerializedName("duration_per_step")
    var durationPerStep: Long? = null,
    @Expose
    @SerializedName("animate")
    var shouldAnimate: Boolean? = null,
    @Expose
    @SerializedName("repeat")
    var shouldRepeat: Boolean? = null,
    @Expose
    @SerializedName("action")
    val animationEndAction: ActionItemData? = null,
    @Expose
    @SerializedName("expanded_title")
    val expandedText : TextData? = null,
) : BaseTrackingData()
