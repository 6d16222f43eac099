/*
 * Describes one tracking target, read from JSON by Gson: a table name, a shared payload string,
 * and payload strings keyed by event name. EventNames keeps tap, impression and served payloads in
 * their own fields and puts every other event key into a map that is created only when needed.
 * EventNamesDeserializer fills these from a JSON object, and getPayload reads them back by event
 * key, so the same keys work both ways.
 */
package com.zomato.ui.atomiclib.uitracking

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.TrackingData.EventNames.Companion.IMPRESSION
import com.zomato.ui.atomiclib.uitracking.TrackingData.EventNames.Companion.SERVED
import com.zomato.ui.atomiclib.uitracking.TrackingData.EventNames.Companion.TAP
import java.io.Serializable
import java.lang.reflect.Type

data class TrackingData(
        @SerializedName("table_name") @Expose val tableName: String? = null,
        @SerializedName("payload") @Expose var commonPayload: String? = null,
        @SerializedName("event_names") @Expose val eventNames: EventNames? = null) : Serializable {

    /**
     * With this adapter, Gson builds EventNames through EventNamesDeserializer and not from the
     * SerializedName mappings.
     */
    @JsonAdapter(EventNamesDeserializer::class)
    data class EventNames(@SerializedName(TAP) @Expose var tapPayload: String? = null,
                          @SerializedName(IMPRESSION) @Expose var impressionPayload: String? = null,
                          @SerializedName(SERVED) @Expose var servePayload: String? = null,
                          var extraEventNames: MutableMap<String, String>? = null
    ): Serializable {
        companion object {
            const val TAP = "tap"
            const val IMPRESSION = "impression"
            const val COPY = "copy"
            const val SERVED = "served"
            const val PAGE_DISMISS = "page_dismiss"
            const val PAGE_SUCCESS = "page_success"
            const val SUCCESS = "success"
            const val FAILURE = "failure"
            const val START = "start"
            const val PLAY = "play"
            const val PAUSE = "pause"
            const val COMPLETED = "completed"
            const val APPLY_CLICKED = "apply_click"
            const val ON_SCRATCH = "scratch"
            const val TEXT_FIELD_FILLED = "text_field_filled"
            const val SCROLL = "scroll"

            const val GENERIC = "generic"
        }

        /**
         * For example, getPayload("scroll") returns extraEventNames["scroll"]. It returns null
         * when the map is null or lacks that key.
         */
        fun getPayload(type: String): String? {
            return when (type) {
                IMPRESSION -> {
                    impressionPayload
                }
                TAP -> {
                    tapPayload
                }
                SERVED -> {
                    servePayload
                }
                else -> {
                    if (extraEventNames != null) {
                        extraEventNames?.get(type)
                    } else {
                        null
                    }
                }
            }
        }
    }

    class EventNamesDeserializer : JsonDeserializer<EventNames> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): EventNames {
            // Gson's asJsonObject throws when the element is not a JSON object, so an array or
            // primitive here fails the parse.
            val eventData = json?.asJsonObject
            return EventNames().apply {
                eventData?.entrySet()?.forEach {
                    // A JSON null is skipped, so the field stays null and no map entry is made for
                    // that key.
                    if (it.value == null || it.value.isJsonNull) return@forEach
                    when (it.key) {
                        IMPRESSION -> {
                            impressionPayload = it.value?.asString
                        }
                        TAP -> {
                            tapPayload = it.value?.asString
                        }
                        SERVED -> {
                            servePayload = it.value?.asString
                        }
                        else -> {
                            if (extraEventNames == null) {
                                extraEventNames = HashMap<String, String>()
                            }
                            // asString turns a primitive into text, so {"scroll": 3} is stored as
                            // "3". A later duplicate key replaces the earlier value.
                            extraEventNames!![it.key] = it.value.asString
                        }
                    }
                }
            }
        }
    }
}
