/*
 * Pairs in and out animation components with durationInBetween, which is also passed to the
 * AnimDuration constructor.
 */
package com.zomato.ui.atomiclib.data

import java.io.Serializable

data class SwitchAnimData(
    val inAnimationComponent: AnimationComponent,
    val outAnimationComponent: AnimationComponent,
    override val durationInBetween: Long
) : AnimDuration(durationInBetween), Serializable
