/*
 * Wraps one optional title for an alert container row; Gson parses it and it is Java-serializable.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class AlertDataContainerDataItem (

    @SerializedName("title") @Expose val title : TextData? = null

) : Serializable
