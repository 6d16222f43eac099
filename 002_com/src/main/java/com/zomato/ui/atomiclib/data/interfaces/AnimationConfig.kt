/*
 * Holds optional animation timing as nullable Long delay and duration, which Gson reads from JSON
 * keys of the same names.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AnimationConfig(
    @SerializedName("delay")
    @Expose
    var delay: Long? = null,

    @SerializedName("duration")
    @Expose
    var duration: Long? = null
) : Serializable
