/*
 * The bridge a host implements for the commons kit: the atomic bridge plus analytics events, the
 * toggle tracking key and the bookmark animations of the toggle buttons.
 */
package com.zomato.ui.init

import android.view.View
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.init.providers.AtomicUIKitBridgeProvider

interface SnippetCommonsUIKitBridgeProvider : AtomicUIKitBridgeProvider {

    /**
     * Logs an analytics event named eventName into tableName; vars are its ordered values.
     */
    fun logJumboEventWithTableName(tableName: String, eventName: String, vars: List<String?>?)

    /**
     * Key under which toggle taps report their new state (1 selected, 0 not).
     */
    val toggleStateTrackingVar: String

    /**
     * Plays the host's small bounce on a toggle that has no Lottie to play.
     */
    fun subtleBounceAnimation(view: View)

    /**
     * The Lottie played when a toggle of this type gets selected, or null for none.
     */
    fun getBookmarkAnimationData(toggleType: String?): AnimationData?
}
