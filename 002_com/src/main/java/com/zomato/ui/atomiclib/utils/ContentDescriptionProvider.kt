/*
 * Supplies voice-over accessibility data for a view, or null.
 */
package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData

interface ContentDescriptionProvider {
    val contentDescription: AccessibilityVoiceOverData?
}
