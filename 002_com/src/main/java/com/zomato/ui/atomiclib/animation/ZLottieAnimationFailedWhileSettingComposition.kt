package com.zomato.ui.atomiclib.animation

/**
 * Logged when a loaded composition could not be set on a [ZLottieAnimationView].
 */
data class ZLottieAnimationFailedWhileSettingComposition(override val message: String?) : Throwable(message)
