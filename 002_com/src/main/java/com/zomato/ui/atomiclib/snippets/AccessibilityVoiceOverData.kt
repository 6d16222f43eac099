/*
 * Describes what a screen reader should announce for a view: the text to read, a hint, a list of
 * custom actions and two runtime flags.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AccessibilityVoiceOverData(
        @Expose
        @SerializedName("text")
        val accessibilityTextToRead: String? = null,

        @Expose
        @SerializedName("description")
        val accessibilityHintToRead: String? = null,

        @Expose
        @SerializedName("actions")
        val accessibilityActions: List<AccessibilityActionData>? = null,

        var allowViewAccessibility: Boolean? = null,
        var allowViewAccessibilityHeading: Boolean? = null) : Serializable
