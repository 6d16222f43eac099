/*
 * Holds Gson-mapped settings for a container animation: lifetime show count, repeat count and
 * interval, delay, duration, an overlay flag and an id. It is Serializable and exposes its id
 * through IdentifierInterface.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifierInterface

import java.io.Serializable

/**
 * Every field defaults to null except shouldShowOverlayAnimation, which defaults to false.
 */
data class ContainerAnimationConfig(
    @Expose
    @SerializedName("lifetime_show_count")
    val lifetimeShowCount: Int? = null,
    @Expose
    @SerializedName("repeat_count")
    val repeatCount: Int? = null,
    @Expose
    @SerializedName("repeat_interval")
    val repeatInterval: Float? = null,
    @Expose
    @SerializedName("delay")
    val delay: Float? = null,
    @Expose
    @SerializedName("should_show_overlay_animation")
    val shouldShowOverlayAnimation: Boolean? = false,
    @Expose
    @SerializedName("duration")
    val duration: Float? = null,
    @Expose
    @SerializedName("id")
    override val id: String? = null
) : Serializable, IdentifierInterface
