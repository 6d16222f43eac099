/*
 * Holds the action lists to run at each image load stage: start, success, failure and completion.
 * Every list is nullable and defaults to null; as a data class, equality compares all four.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class ImageLoadingStateActions(
    @SerializedName("on_start")
    @Expose
    val onStart: List<ActionItemData>? = null,

    @SerializedName("on_success")
    @Expose
    val onSuccess: List<ActionItemData>? = null,

    @SerializedName("on_failed")
    @Expose
    val onFailed: List<ActionItemData>? = null,

    @SerializedName("on_complete")
    @Expose
    val onComplete: List<ActionItemData>? = null,
) : Serializable
