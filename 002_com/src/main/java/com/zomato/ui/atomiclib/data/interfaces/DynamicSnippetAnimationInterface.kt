/*
 * Marks a snippet as animatable, with a nullable id, animate flag and timing config.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface DynamicSnippetAnimationInterface {
    var id: String?

    var shouldAnimate: Boolean?

    var animationConfig: AnimationConfig?
}
