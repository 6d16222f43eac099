/*
 * Test-only host for the snippet-commons kit. start passes SnippetCommonsUIKit.initialize a
 * recording Bridge and a Config that shares the bridge's Gson, and tests then assert on the
 * bridge's logs and deeplinks and on the tracker's events. gson builds a Gson with every
 * deserializer from getAtomicKitClassDeserializerMap registered, keyed by the same TAG that start
 * gives the kit. start needs to run in a test before views are inflated or data is parsed. Each
 * call builds a new Bridge unless one is passed in.
 */
package com.zomato.ui.testing

import android.content.Context
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.interfaces.DimensionInterface
import com.zomato.ui.atomiclib.init.providers.UiDataTrackerProvider
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingDataProvider
import com.zomato.ui.atomiclib.utils.getAtomicKitClassDeserializerMap
import com.zomato.ui.init.SnippetCommonsKitConfig
import com.zomato.ui.init.SnippetCommonsUIKit
import com.zomato.ui.init.SnippetCommonsUIKitBridgeProvider
import com.zomato.ui.snippet.commons.R
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Type

/** The host's part in tests: a themed context, a recording bridge and tracker, and the kit's start. */
object TestHost {

    /**
     * Passed both to the deserializer map and to the kit's initialize, so the two use the same
     * tag.
     */
    const val TAG = "test"

    /**
     * Wraps the application in the app theme, so views built outside an activity resolve themed
     * attributes.
     */
    fun context(): Context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * Builds a new Gson on every call, registering each type and adapter pair from the map for
     * TAG.
     */
    fun gson(): Gson = GsonBuilder().apply {
        getAtomicKitClassDeserializerMap(TAG).forEach { (type, adapter) -> registerTypeAdapter(type, adapter) }
    }.create()

    /** Starts every layer of the kit the way a host does; returns the bridge for assertions. */
    fun start(bridge: Bridge = Bridge()): Bridge {
        SnippetCommonsUIKit.initialize(RuntimeEnvironment.getApplication(), bridge, Config(bridge.gson), TAG)
        return bridge
    }

    /**
     * Click actions resolve only through the actions map, which is empty by default, so any type
     * not in it gives null.
     */
    class Config(private val gson: Gson, private val actions: Map<String, Type> = emptyMap()) : SnippetCommonsKitConfig {
        override fun getGsonInstance(): Gson = gson
        override fun getClickActionDeserializerType(type: String, deserializerType: String?): Type? = actions[type]
    }

    /**
     * Records each tracker call as a short string in events, in call order; the network is always
     * reported as available.
     */
    class Tracker : UiDataTrackerProvider {
        val events = mutableListOf<String>()
        override fun trackSnippetImpression(trackingDataProvider: TrackingDataProvider?, appSideHashMapForJumbo: Map<String, *>?,
                                            appSideHashMapForCleverTap: Map<String, *>?, appSideHashMapForAppsFlyer: Map<String, *>?) {
            events += "impression"
        }
        override fun trackSnippetClicked(trackingDataProvider: TrackingDataProvider?, appSideHashMapForJumbo: Map<String, *>?,
                                         appSideHashMapForCleverTap: Map<String, *>?, appSideHashMapForAppsFlyer: Map<String, *>?) {
            events += "clicked"
        }
        override fun trackSnippetServed(trackingDatatList: List<TrackingData>?) {
            events += "served"
        }
        override fun isNetworkAvailable(context: Context): Boolean = true
        override fun trackSnippetEvent(trackingDataProvider: TrackingDataProvider?, trackingType: String, appSideHashMapForJumbo: Map<String, *>?) {
            events += "event:$trackingType"
        }
        override fun trackPayloadWithDoubleFormatting(trackingDataProvider: TrackingDataProvider, trigger: String, additionalParams: Map<String, String>,
                                                      additionCleverTapParams: Map<String, String>, additionalAppsFlyerParams: Map<String, String>) {
            events += "payload:$trigger"
        }
    }

    /**
     * Every log method appends to logs, with jumbo events written as "table/event"; deeplinks are
     * collected rather than opened, and getAction looks types up in actions.
     */
    open class Bridge(val tracker: Tracker = Tracker()) : SnippetCommonsUIKitBridgeProvider {
        /**
         * Built once at construction, and start hands this same instance to Config, so the kit and
         * its config parse with one Gson.
         */
        val gson: Gson = gson()
        val logs = mutableListOf<String>()
        val deeplinks = mutableListOf<String>()
        val actions = mutableMapOf<String, Type>()
        override fun log(message: String) { logs += message }
        override fun log(tag: String, message: String) { logs += "$tag: $message" }
        override fun logException(e: Throwable) { logs += "exception: $e" }
        override fun logMessage(message: String) { logs += message }
        override fun triggerDeeplink(context: Context, link: String) { deeplinks += link }
        /**
         * Image URLs are returned unchanged.
         */
        override fun interceptImageUrl(url: String?, dimensionInterface: DimensionInterface?): String? = url
        override val defaultShimmerPhrasesArrayResource: Int = 0
        override fun getUIDataTrackerProvider(): UiDataTrackerProvider = tracker
        override fun getAction(type: String, deserializerType: String?): Type? = actions[type]
        override fun getGsonInstance(): Gson = gson
        override fun logJumboEventWithTableName(tableName: String, eventName: String, vars: List<String?>?) { logs += "$tableName/$eventName" }
        override val toggleStateTrackingVar: String = "state"
        /**
         * The animation is not run; only a "bounce" entry is logged.
         */
        override fun subtleBounceAnimation(view: View) { logs += "bounce" }
        /**
         * No bookmark animation is ever supplied.
         */
        override fun getBookmarkAnimationData(toggleType: String?): AnimationData? = null
    }
}
