/*
 * Pairs a title text with a numeric rating from JSON; both are nullable and must be passed
 * explicitly.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class BottomRatingData(
    @SerializedName("title") @Expose val textData: TextData?,
    @SerializedName("rating") @Expose val value: Double?
) : Serializable
