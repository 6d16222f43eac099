/*
 * Base for Gson-read models that carry analytics tracking: six tracking lists are filled from
 * their JSON keys, and a tracking config and two state flags sit beside them. Subclasses get every
 * field through the TrackingDataProvider overrides. extractAndSaveBaseTrackingData copies all nine
 * values from another instance. The companion factory builds an anonymous instance from given
 * values. Serializable lets instances be written with Java serialization.
 */
package com.zomato.ui.atomiclib.uitracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

abstract class BaseTrackingData : TrackingDataProvider, Serializable {
    /**
     * Gson reads this list from "tracking_data" or, if that key is absent, from the alternate
     * "tracking".
     */
    @SerializedName(value = "tracking_data", alternate = ["tracking"])
    @Expose
    override var trackingDataList: List<TrackingData>? = null

    @SerializedName("clever_tap_tracking")
    @Expose
    override var cleverTapTrackingDataList: List<TrackingData>? = null

    @SerializedName("apps_flyer_tracking")
    @Expose
    override var appsFlyerTrackingDataList: List<TrackingData>? = null

    @SerializedName("app_events_metadata")
    @Expose
    override var appsEventMetaDataList: List<TrackingData>? = null

    @SerializedName("firestore_tracking")
    @Expose
    override var firestoreTrackingList: List<TrackingData>? = null

    @SerializedName("firebase_tracking")
    @Expose
    override var firebaseTrackingList: List<TrackingData>? = null

    /**
     * Has no Gson annotations, unlike the lists above, so it is normally set in code through the
     * copy method or the factory.
     */
    override var eventTrackingConfig: TrackingConfig? = null
    /**
     * State flags that start false and are changed in code rather than by Gson.
     */
    override var isTracked: Boolean = false
    override var isTrackingScheduled: Boolean = false

    /**
     * Assigns each list by reference, so both objects then share the same List instances, and a
     * null in the source overwrites a value here.
     */
    fun extractAndSaveBaseTrackingData(baseTrackingData: BaseTrackingData) {
        trackingDataList = baseTrackingData.trackingDataList
        cleverTapTrackingDataList = baseTrackingData.cleverTapTrackingDataList
        appsFlyerTrackingDataList = baseTrackingData.appsFlyerTrackingDataList
        appsEventMetaDataList = baseTrackingData.appsEventMetaDataList
        firestoreTrackingList = baseTrackingData.firestoreTrackingList
        firebaseTrackingList = baseTrackingData.firebaseTrackingList
        eventTrackingConfig = baseTrackingData.eventTrackingConfig
        isTracked = baseTrackingData.isTracked
        isTrackingScheduled = baseTrackingData.isTrackingScheduled
    }

    companion object {
        /**
         * Firestore and Firebase lists have no parameters here, so they stay null on the returned
         * object.
         */
        fun getBaseTrackingDataObject(
            trackingDataList: List<TrackingData>? = null,
            cleverTapTrackingDataList: List<TrackingData>? = null,
            appsFlyerTrackingDataList: List<TrackingData>? = null,
            appsEventMetaDataList: List<TrackingData>? = null,
            eventTrackingConfig: TrackingConfig? = null,
            isTracked: Boolean = false,
            isTrackingScheduled: Boolean = false
        ): BaseTrackingData {
            return object : BaseTrackingData() {
                override var trackingDataList = trackingDataList
                override var cleverTapTrackingDataList = cleverTapTrackingDataList
                override var appsFlyerTrackingDataList = appsFlyerTrackingDataList
                override var appsEventMetaDataList = appsEventMetaDataList
                override var eventTrackingConfig = eventTrackingConfig
                override var isTracked = isTracked
                override var isTrackingScheduled = isTrackingScheduled
            }
        }
    }
}
