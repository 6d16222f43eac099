/*
 * Pairs two optional action id strings, one for the checked state and one for the unchecked state,
 * which Gson reads from JSON.
 */
package com.zomato.ui.atomiclib.data.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheckBoxActionIds(
    @Expose
    @SerializedName("checked")
    val checked: String? = null,
    @Expose
    @SerializedName("unchecked")
    val unchecked: String? = null
) : Serializable
