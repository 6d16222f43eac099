/*
 * Pairs a state type with the ButtonData for that state, read through ButtonStateDeserializer, and
 * picks a button by item count.
 */
package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.ButtonStateDeserializer
import java.io.Serializable

@JsonAdapter(ButtonStateDeserializer::class)
data class ButtonState(
        @Expose
        @SerializedName("type")
        val type: String?,
        val data: ButtonData?
): Serializable

/**
 * Count 0 picks "item_not_added", 1 picks a single-item type, and any other count, negatives
 * included, picks a multiple-item type; a null list or no match gives null.
 */
fun List<ButtonState>?.getButton(count: Int): ButtonData? {
    return when (count) {
        0 -> (this?.firstOrNull { it.type == "item_not_added" })?.data
        1 -> (this?.firstOrNull {
                    it.type == "item_added_single" || it.type == "single_item_add"
                })?.data
        else -> (this?.firstOrNull {
                    it.type == "item_added_multiple" || it.type == "multiple_item_add"
                })?.data
    }
}
