/*
 * Holds a key and value pair plus a config id, read by Gson from key, value and config_id, each of
 * which may be null.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DisplaySubtitleInfoData(
        @SerializedName("key")
        @Expose
        val key: String? = null,
        @SerializedName("value")
        @Expose
        val value: String? = null,
        @SerializedName("config_id")
        @Expose
        val configId: String? = null
) : Serializable
