/*
 * Sets out what an item must expose to be tracked: lists of TrackingData for several destinations,
 * plus flags for whether tracking is scheduled or already done. Impression and click tracking stay
 * on unless an implementer overrides the matching disable method.
 */
package com.zomato.ui.atomiclib.uitracking

interface TrackingDataProvider {
    val trackingDataList: List<TrackingData>?
    var isTrackingScheduled: Boolean
    val cleverTapTrackingDataList: List<TrackingData>?
    val appsFlyerTrackingDataList: List<TrackingData>?

    val firestoreTrackingList: List<TrackingData>?

    val appsEventMetaDataList: List<TrackingData>?

    val firebaseTrackingList: List<TrackingData>?

    fun disableImpressionTracking(): Boolean {
        return false
    }

    fun disableClickTracking(): Boolean {
        return false
    }

    var isTracked: Boolean
    var eventTrackingConfig: TrackingConfig?

}
