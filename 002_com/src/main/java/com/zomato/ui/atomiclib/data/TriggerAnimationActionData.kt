package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * @property lottie Please pass lottie data in this object
 * @property isFullPageAnimation this will construct full page animation if this is set to true.
 * @property shouldShowOnceInSession
 *          If true then the animation of this particular widget identifier
 *          will show only once in the session
 *
 * @property actionDelayTime - delay after which the success action is executed
 * @property shouldPerformHapticFeedback - If true then it will execute haptic feedback.
 * @property x horizontal position of the animation
 * @property y vertical position of the animation
 */
data class TriggerAnimationActionData(
    @Expose
    @SerializedName("animation")
    val lottie: AnimationData? = null,
    @Expose
    @SerializedName("max_duration")
    val maxDuration: Long? = null,
    @Expose
    @SerializedName("should_perform_haptic_feedback")
    val shouldPerformHapticFeedback: Boolean? = null,
    @Expose
    @SerializedName("is_full_page_animation")
    val isFullPageAnimation: Boolean? = null,
    var x: Int? = null,
    var y: Int? = null,
    @Expose
    @SerializedName("bottom_text")
    val bottomText: TextData? = null,
    @Expose
    @SerializedName("action_delay_time")
    val actionDelayTime: Long? = null,
    @Expose
    @SerializedName("success_action")
    val successAction: ActionItemData? = null,
    @Expose
    @SerializedName("identifier")
    val identifier: String? = null,
    @Expose
    @SerializedName("should_show_once_in_session")
    val shouldShowOnceInSession: Boolean? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null
) : BaseTrackingData(), ActionData
