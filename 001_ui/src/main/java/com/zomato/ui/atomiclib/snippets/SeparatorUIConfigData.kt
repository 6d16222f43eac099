/*
 * Gson-serialisable config carrying an optional separator height, null when JSON omits it.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SeparatorUIConfigData(
    @SerializedName("height") @Expose val height: Float? = null
) : Serializable
