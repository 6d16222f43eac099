/*
 * Defines how snippets report impressions, clicks, served lists and custom events to the host's
 * analytics. Per-channel maps let the caller add extra fields for each destination, and they
 * default to null or empty. Only the extended-screen, snippet-used and action-served hooks have
 * empty default bodies; the other methods must be implemented.
 */
package com.zomato.ui.atomiclib.init.providers

import android.content.Context
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingDataProvider

interface UiDataTrackerProvider {

    fun trackSnippetImpression(
        trackingDataProvider: TrackingDataProvider?,
        appSideHashMapForJumbo: Map<String, *>? = null,
        appSideHashMapForCleverTap: Map<String, *>? = null,
        appSideHashMapForAppsFlyer: Map<String, *>? = null
    )

    fun trackSnippetClicked(
        trackingDataProvider: TrackingDataProvider?,
        appSideHashMapForJumbo: Map<String, *>? = null,
        appSideHashMapForCleverTap: Map<String, *>? = null,
        appSideHashMapForAppsFlyer: Map<String, *>? = null
    )
    /**
     * The vararg accepts any number of strings, including none, and the default body ignores them.
     */
    fun trackSnippetTranformedForExtendedScreen(
        vararg vars: String
    ){

    }

    fun trackSnippetUsed(TAG: String, className: String?) {}

    fun trackActionServed(TAG: String, className: String?) {}

    fun trackSnippetServed(trackingDatatList: List<TrackingData>?)

    /**
     * The result is nullable, so callers must handle null as well as true and false.
     */
    fun isNetworkAvailable(context: Context): Boolean?

    fun trackSnippetEvent(
        trackingDataProvider: TrackingDataProvider?,
        trackingType: String,
        appSideHashMapForJumbo: Map<String, *>? = null
    )

    /**
     * Unlike the other track methods, the provider must be non-null here, and the extra parameters
     * are string-to-string maps that default to empty.
     */
    fun trackPayloadWithDoubleFormatting(
        trackingDataProvider: TrackingDataProvider,
        trigger: String,
        additionalParams: Map<String, String> = emptyMap(),
        additionCleverTapParams: Map<String, String> = emptyMap(),
        additionalAppsFlyerParams: Map<String, String> = emptyMap()
    )

}
