/*
 * Holds type-2 toast action data with its id and source id; toString prints all three.
 */
package com.zomato.ui.atomiclib.data

data class ToastPayload (
    val toastType2ActionData : ToastType2ActionData,
    val id: String,
    val sourceId: String
) {
    override fun toString(): String {
        return "ToastPayload(toastType2ActionData=$toastType2ActionData, id=$id, sourceId=$sourceId)"
    }
}
