/*
 * Describes an animation, mostly a Lottie file located by url, with its size, repeat settings,
 * fallback image, background, optional themed variants and click action. Callers advance
 * lottiePlayedCount and currentState as playback proceeds; getRepeatCount and shouldPlayLottie
 * read them to decide how many more loops to run and whether to play at all. themedAnimationData
 * swaps in a themed copy when one with a usable url is configured.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ThemedConfigData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ThemedDataProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

open class AnimationData(
    @Expose @SerializedName("url") var url: String? = null,
    @Expose @SerializedName("height") var height: String? = null,
    @Expose @SerializedName("width") val width: String? = null,
    @Expose @SerializedName("image_name") var imageName: String? = null,
    @Expose @SerializedName("animate") var animate: Boolean? = true,
    @Expose @SerializedName("repeat") val repeat: Boolean? = null,
    @Expose @SerializedName("repeat_count") val repeatCount: Int? = null,
    @SerializedName(value = "height_ratio", alternate = ["aspect_ratio"])
    @Expose var heightRatio: Float = 1f,
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("duration_per_step") val durationPerStep: Long? = null,
    @Expose @SerializedName("fallback_image") var fallbackImage: ImageData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    var lottiePlayedCount: Int = 0,
    @Expose @SerializedName("should_not_repeat") val shouldNotRepeat: Boolean? = null,
    @Expose @SerializedName("delay") val delay: Long? = null,
    @Expose @SerializedName("progress") var progress: Float? = null,
    @Expose @SerializedName("theme_config") override val themedConfig: List<ThemedConfigData>? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
    ) : BaseTrackingData(), ThemedDataProvider {
    /**
     * Holds one of the companion's DEFAULT, LOADED, PLAYED or PLAYING values; it is not a
     * constructor parameter, so copy() resets it to DEFAULT.
     */
    var currentState = DEFAULT

    // Copies the main fields; shouldNotRepeat, delay, progress and themedConfig fall back to their defaults.
    fun copy(
        url: String? = this.url,
        height: String? = this.height,
        width: String? = this.width,
        imageName: String? = this.imageName,
        animate: Boolean? = this.animate,
        repeat: Boolean? = this.repeat,
        repeatCount: Int? = this.repeatCount,
        heightRatio: Float = this.heightRatio,
        type: String? = this.type,
        durationPerStep: Long? = this.durationPerStep,
        fallbackImage: ImageData? = this.fallbackImage,
        bgColor: ColorData? = this.bgColor,
        lottiePlayedCount: Int = this.lottiePlayedCount,
        clickAction: ActionItemData? = this.clickAction
    ): AnimationData {
        // clickAction is passed by name because the next positional parameter is shouldNotRepeat,
        // not clickAction.
        return AnimationData(
            url, height, width, imageName, animate, repeat, repeatCount, heightRatio, type,
            durationPerStep, fallbackImage, bgColor, lottiePlayedCount, clickAction = clickAction
        )
    }

    /**
     * Returns 1 when repeat is false, -1 when repeat is unset or true with no repeatCount, and
     * otherwise the loops left, e.g. repeatCount 3 with lottiePlayedCount 1 gives 2.
     */
    fun getRepeatCount(): Int {
        return if (repeat != false) {
            if (repeatCount != null) {
                repeatCount - lottiePlayedCount
            } else -1
        } else 1
    }

    /**
     * Needs a non-empty url, then plays endlessly when no repeatCount is given and repeat isn't
     * false; otherwise it plays while lottiePlayedCount is at most repeatCount (1 if unset), so
     * repeatCount 2 allows played counts 0 to 2.
     */
    fun shouldPlayLottie(): Boolean {
        return (!url.isNullOrEmpty()
                && ((repeatCount == null && getRepeatCount() == -1)
                || lottiePlayedCount <= (repeatCount ?: 1)))
    }

    /**
     * Falls back to this object when the themed data is missing, is not an AnimationData, or has a
     * blank url.
     */
    val themedAnimationData: AnimationData get() {
        return (getThemedDataFromConfig()?.themedData as? AnimationData)?.takeIf {
            !it.url.isNullOrBlank()
        } ?: this
    }

    companion object {
        const val DEFAULT = 0
        const val LOADED = 1
        const val PLAYED = 2
        const val PLAYING = 3

        /**
         * Values compared against the type field.
         */
        const val TYPE_SHIMMER = "shimmer"
        const val TYPE_BOUNCE = "bounce"
        const val TYPE_SHAKE = "shake"
    }
}
