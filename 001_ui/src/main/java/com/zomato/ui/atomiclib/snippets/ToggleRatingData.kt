/*
 * Holds both visual states of a rating toggle and the current state, and derives from them the
 * data to display and the track width. Callers read currentToggleStateData and currentTrackWidth
 * instead of choosing a branch themselves.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ToggleRatingState
import java.io.Serializable

/***
 * Sample.
 *{
       "state: "on",
       "off_state_data": {},
       "on_state_data": {}
    }

 *When state is off, off_state_data will be shown.
 *When state is on, on_state_data will be shown.
*/
data class ToggleRatingData(
    @Expose
    @SerializedName("on_state_data")
    val onStateData: ToggleRatingStateData? = null,
    @Expose
    @SerializedName("off_state_data")
    val offStateData: ToggleRatingStateData? = null,
    @Expose
    @SerializedName("state")
    var state: ToggleRatingState? = null,
    @Expose
    @SerializedName("size")
    val size: ToggleRatingSize? = null
) : Serializable {

    /**
     * Only ToggleRatingState.ON selects onStateData; OFF, null or any other state falls back to
     * offStateData.
     */
    val currentToggleStateData: ToggleRatingStateData?
        get() = if (state == ToggleRatingState.ON) onStateData else offStateData

    /**
     * The width is 40 for small and 54 for large; a missing size or any other value gives 46.
     */
    val currentTrackWidth: Int get() = when(size) {
        ToggleRatingSize.small -> 40
        ToggleRatingSize.large -> 54
        else -> 46
    }
}
