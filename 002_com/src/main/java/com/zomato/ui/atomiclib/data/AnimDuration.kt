/*
 * Holds one Long duration; since the property is open, subclasses may override it.
 */
package com.zomato.ui.atomiclib.data

open class AnimDuration(open val durationInBetween: Long)
