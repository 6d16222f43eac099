/*
 * A countdown shown by a snippet, in seconds. GlobalTimer counts from lastCurrentTime when set
 * (a resumed timer), else from startTime, and fills timerId with the snippet id it runs for.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TimerData(
    @SerializedName("start_time")
    @Expose
    val startTime: Long? = null,
    var lastCurrentTime: Long? = null,
    var timerId: String? = null
) : Serializable
