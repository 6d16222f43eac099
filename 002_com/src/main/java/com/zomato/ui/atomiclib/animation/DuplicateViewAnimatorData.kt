/*
 * Burst settings: the flag and count come from JSON, while the container, view and start point are
 * set in code.
 */
package com.zomato.ui.atomiclib.animation

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DuplicateViewAnimatorData (
    @SerializedName("show_animation") @Expose
    val shouldShowAnimation: Boolean? = null,

    @SerializedName("view_count") @Expose
    val duplicateViewCount: Int? = DEFAULT_TIPS_ANIMATION_DUPLICATE_COUNT,

    var container: ViewGroup? = null,
    var animatedView: View? = null,
    var startPoint: Point? = null
) : Serializable {

    companion object {
        const val DEFAULT_TIPS_ANIMATION_DUPLICATE_COUNT = 5
    }
}
