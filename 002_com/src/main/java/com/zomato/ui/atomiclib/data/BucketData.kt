/*
 * Holds a resolved color token; TOKEN is the JSON key that BucketDataDeserializer reads to find
 * it.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BucketData(
    @Expose @SerializedName(TOKEN) val tokenData: BaseColorToken? = null
) : Serializable {
    companion object {
        const val TOKEN = "token"
    }
}
