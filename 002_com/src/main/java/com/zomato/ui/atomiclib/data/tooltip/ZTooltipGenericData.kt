/*
 * Pairs a type string with a BaseTooltipData payload, which Gson reads through
 * GenericTooltipDeserializer rather than field by field.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.JsonAdapter
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

@JsonAdapter(GenericTooltipDeserializer::class)
data class ZTooltipGenericData(

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("type")
    val type: String? = null,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("data")
    val data: BaseTooltipData? = null

): BaseTrackingData(), Serializable{

    companion object {
        /**
         * Matches the JSON key declared on the type field.
         */
        const val TYPE = "type"
    }

}
