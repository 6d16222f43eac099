/*
 * Holds a right toggle together with the state of its Lottie: 0 not animated, 3 animating,
 * 2 animated (see ToggleButtonActionHelper).
 */
package com.zomato.ui.lib.organisms.snippets.rescards

interface IToggleButtonWrapper : ToggleButtonStateHandler {
    var currentAnimationState: Int
}
