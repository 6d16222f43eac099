/*
 * The host's side of the kit: the bridge, tracker and config it hands to SnippetCommonsUIKit.initialize. Everything
 * is logged to Logcat. The Gson reads the fields the data classes mark with @Expose, with the atomic kit's adapters.
 */
package com.example.snippethost

import android.content.Context
import android.util.Log
import android.view.View
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.interfaces.DimensionInterface
import com.zomato.ui.atomiclib.init.providers.UiDataTrackerProvider
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingDataProvider
import com.zomato.ui.atomiclib.utils.getAtomicKitClassDeserializerMap
import com.zomato.ui.init.SnippetCommonsKitConfig
import com.zomato.ui.init.SnippetCommonsUIKitBridgeProvider
import java.lang.reflect.Type

/**
 * Tag for each Logcat line written here, also passed to getAtomicKitClassDeserializerMap when the
 * adapters are built.
 */
const val HOST_TAG = "SnippetHost"

/**
 * Built on first use and then shared, so HostBridge and HostConfig hand the kit the same instance.
 */
val hostGson: Gson by lazy {
    GsonBuilder().excludeFieldsWithoutExposeAnnotation().apply {
        // Each type and adapter pair from the map is registered before create, since a Gson's
        // adapters cannot be added after it is built.
        getAtomicKitClassDeserializerMap(HOST_TAG).forEach { (type, adapter) -> registerTypeAdapter(type, adapter) }
    }.create()
}

/**
 * Tracking calls arrive here through HostBridge.getUIDataTrackerProvider; each one writes its
 * event kind and the provider's tracking list or parameters at debug level, and nothing is sent
 * elsewhere.
 */
object HostTracker : UiDataTrackerProvider {
    override fun trackSnippetImpression(trackingDataProvider: TrackingDataProvider?, appSideHashMapForJumbo: Map<String, *>?,
                                        appSideHashMapForCleverTap: Map<String, *>?, appSideHashMapForAppsFlyer: Map<String, *>?) {
        Log.d(HOST_TAG, "impression ${trackingDataProvider?.trackingDataList}")
    }

    override fun trackSnippetClicked(trackingDataProvider: TrackingDataProvider?, appSideHashMapForJumbo: Map<String, *>?,
                                     appSideHashMapForCleverTap: Map<String, *>?, appSideHashMapForAppsFlyer: Map<String, *>?) {
        Log.d(HOST_TAG, "click ${trackingDataProvider?.trackingDataList}")
    }

    override fun trackSnippetServed(trackingDatatList: List<TrackingData>?) {
        Log.d(HOST_TAG, "served $trackingDatatList")
    }

    /**
     * Answers true without checking the device, so the kit is told the network is up even when it
     * is not.
     */
    override fun isNetworkAvailable(context: Context): Boolean = true

    override fun trackSnippetEvent(trackingDataProvider: TrackingDataProvider?, trackingType: String, appSideHashMapForJumbo: Map<String, *>?) {
        Log.d(HOST_TAG, "event $trackingType")
    }

    override fun trackPayloadWithDoubleFormatting(trackingDataProvider: TrackingDataProvider, trigger: String, additionalParams: Map<String, String>,
                                                  additionCleverTapParams: Map<String, String>, additionalAppsFlyerParams: Map<String, String>) {
        Log.d(HOST_TAG, "payload $trigger $additionalParams")
    }
}

object HostBridge : SnippetCommonsUIKitBridgeProvider {
    override fun log(message: String) { Log.d(HOST_TAG, message) }
    override fun log(tag: String, message: String) { Log.d(tag, message) }
    override fun logException(e: Throwable) { Log.e(HOST_TAG, "library exception", e) }
    override fun logMessage(message: String) { Log.i(HOST_TAG, message) }
    /**
     * The link is only logged, so tapping a deeplink does not navigate anywhere.
     */
    override fun triggerDeeplink(context: Context, link: String) { Log.i(HOST_TAG, "deeplink $link") }
    /**
     * Returns the url unchanged, including null, so dimensionInterface is ignored.
     */
    override fun interceptImageUrl(url: String?, dimensionInterface: DimensionInterface?): String? = url
    override val defaultShimmerPhrasesArrayResource: Int = R.array.shimmer_phrases
    override fun getUIDataTrackerProvider(): UiDataTrackerProvider = HostTracker
    /**
     * Null for every type means no host-specific action class is offered to the kit.
     */
    override fun getAction(type: String, deserializerType: String?): Type? = null
    override fun getGsonInstance(): Gson = hostGson
    override fun logJumboEventWithTableName(tableName: String, eventName: String, vars: List<String?>?) {
        Log.d(HOST_TAG, "$tableName/$eventName $vars")
    }
    override val toggleStateTrackingVar: String = "state"
    /**
     * Grows the view to 110% in both axes, then in the end action shrinks it back to 100%; the
     * second animation only starts once the first has finished.
     */
    override fun subtleBounceAnimation(view: View) { view.animate().scaleX(1.1f).scaleY(1.1f).withEndAction { view.animate().scaleX(1f).scaleY(1f) } }
    override fun getBookmarkAnimationData(toggleType: String?): AnimationData? = null
}

/**
 * Shares hostGson with HostBridge, and like HostBridge.getAction resolves no click action type for
 * any type string.
 */
object HostConfig : SnippetCommonsKitConfig {
    override fun getGsonInstance(): Gson = hostGson
    override fun getClickActionDeserializerType(type: String, deserializerType: String?): Type? = null
}
