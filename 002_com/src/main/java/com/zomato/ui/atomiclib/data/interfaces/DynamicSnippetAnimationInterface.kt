package com.zomato.ui.atomiclib.data.interfaces

/**
 * Nullable flag and config let callers tell "not given" apart from false.
 */
interface DynamicSnippetAnimationInterface {
    fun getId(): String?
    fun setId(id: String?)

    fun getShouldAnimate(): Boolean?
    fun setShouldAnimate(shouldAnimate: Boolean?)

    fun getAnimationConfig(): AnimationConfig?
    fun setAnimationConfig(animationConfig: AnimationConfig?)
}
