/*
 * A stepper state is either DisabledState, with an optional title, or the single EnabledState
 * object. Gson always builds it through StepperStateDeserializer.
 */
package com.zomato.ui.atomiclib.data.stepper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

@JsonAdapter(StepperStateDeserializer::class)
sealed class StepperState : Serializable {

    /**
     * Holds the "type" discriminator string that the deserializer matches.
     */
    @SerializedName("type") @Expose val type: String? = null

    class DisabledState(
        @SerializedName("title") @Expose val title: TextData? = null
    ) : StepperState()

    object EnabledState : StepperState()

}
