/*
 * Pairs an item id with a comparison hash, both read from JSON, as the values
 * DiffUtilDataInterface requires.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.DiffUtilDataInterface
import java.io.Serializable

/**
 * Neither field has a default, so every construction must pass both, even if null.
 */
data class IdentificationData(
    @Expose @SerializedName("id") override val id: String?,
    @Expose @SerializedName("hash") override val comparisonHash: String?
): DiffUtilDataInterface, Serializable
